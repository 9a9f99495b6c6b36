/*
 * Fills in the text of a bank-connection stepper. init builds the step-one description as
 * spannable text, passing the label_my_tax string in black and "%" as the marker to
 * Link.composeLinksSpannableText. It then fills step five with a default name. setBankName and
 * setColorName put a value into the step-four and step-five templates through replacePercent, and
 * setMyTaxRedirect makes step one clickable.
 */
package cyvizo.worker.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cyvizo.worker.R
import cyvizo.worker.databinding.ViewBankConnectionStepperBinding
import cyvizo.worker.utils.Link
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.replacePercent

class ViewBankConnectionStepper @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewBankConnectionStepperBinding.inflate(context.layoutInflater(), this, true)

    init {

        val firstStepDescription = context.getString(R.string.mobile_bank_stepper_text_step_one)
        val preTaxLabel = context.getString(R.string.label_my_tax)
        val spannabledFirstSep = Link.composeLinksSpannableText(
            firstStepDescription,
            "%",
            listOf(Link(preTaxLabel, getContextCompatColor(R.color.app_main_black)))
        )
        binding.txtFirsStepDescription.text = spannabledFirstSep
        // Called with no argument, so step five shows the resource default until setColorName is
        // called again with a name.
        setColorName()
    }

    fun setBankName(bankName: String) {
        binding.txtForthStepDescription.text =
            context.getString(R.string.informer_text_4_step).replacePercent(bankName)
    }

    fun setMyTaxRedirect(onClick: () -> Unit) {
        // Plain setOnClickListener is used here, so both the container and its text call onClick
        // on every tap.
        binding.stepperFirstContainer.setOnClickListener { onClick() }
        binding.txtFirsStepDescription.setOnClickListener { onClick() }
    }

    /**
     * The default argument is read from resources on each call that omits it.
     */
    fun setColorName(name: String = context.getString(R.string.informer_text_5_step_tmp)) {
        binding.txtFiveStepDescription.text =
            context.getString(R.string.informer_text_5_step).replacePercent(name)
    }
}
