/*
 * A job-card payment block that maps a PaymentContent onto the salary, payment-type, promo, tax
 * and legal-instruction views. setupContent copies texts and visibility flags and hands the
 * payment date and salary type to the nested ViewPaymentType. setupSideEffects separately attaches
 * click callbacks, and because the two touch different view properties they can be called in
 * either order.
 */
package cyvizo.worker.ui.view.jobcard

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import cyvizo.worker.databinding.ViewJobPaymentTypeBinding
import cyvizo.worker.ui.view.jobcard.models.PaymentContent
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.setUiText

class JobPaymentTypeView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyle: Int = 0
): LinearLayout(context, attributes, defStyle) {

    private val binding = ViewJobPaymentTypeBinding.inflate(context.layoutInflater(), this, true)

    fun setupContent(content: PaymentContent) {
        binding.run {
            txtSalaryValue.setUiText(content.salaryText)
            // ViewPaymentType picks its title and description from these two values.
            viewPaymentType.setPayment(content.dateOfPaymentType, content.jobSalaryType)
            viewPaymentType.isVisible = content.isPaymentTypeVisible
            // One flag controls both the promo link and its label, so they appear and disappear
            // together.
            txtJobDetailsPromo.isVisible = content.isPromoVisible
            txtLabelPromo.isVisible = content.isPromoVisible
            txtTaxText.setUiText(content.taxText)
            txtTaxValue.setUiText(content.taxValueText)
            // The tax texts are set even when the container is hidden, so they are current if a
            // later call turns the flag on.
            llTaxContainer.isVisible = content.isTaxVisible
            txtLegalTypeInstruction.setUiText(content.legalTypeInstructionText)
            txtLegalTypeInstruction.isVisible = content.isLegalInstructionVisible
        }

    }

    /**
     * The promo callback defaults to a no-op, so callers without a promo action can omit it while
     * the link still gets a listener.
     */
    fun setupSideEffects(
        legalTypeClick: () -> Unit,
        howToGetMoneyClick: () -> Unit,
        jobDetailsPromoClick: () -> Unit = {},
    ) {
        binding.txtLegalTypeInstruction.setSingleClickListener { legalTypeClick.invoke() }
        binding.txtHowToGetMoney.setSingleClickListener { howToGetMoneyClick.invoke() }
        binding.txtJobDetailsPromo.setSingleClickListener { jobDetailsPromoClick.invoke() }
    }
}
