/*
 * Shows a payment-type title and an optional description chosen from the job's salary type and
 * payment schedule. setPayment resolves a pair of string resource ids, writes the title, and shows
 * the description only when the pair carries one. It returns the binding for callers that need
 * further access.
 */
package cyvizo.worker.ui.view.jobcard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import cyvizo.worker.databinding.ViewPaymentTypeBinding
import cyvizo.worker.domain.models.job.DateOfPaymentType
import cyvizo.worker.domain.models.job.JobSalaryType
import cyvizo.worker.utils.extensions.layoutInflater

class ViewPaymentType @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyle: Int = 0
): FrameLayout(context, attributes, defStyle) {

    private val binding = ViewPaymentTypeBinding.inflate(context.layoutInflater(), this, true)

    fun setPayment(dateOfPayment: DateOfPaymentType, salaryType: JobSalaryType): ViewPaymentTypeBinding {
        val ctx = context

        // Title string id paired with an optional description string id
        val (titleId, descriptionId) = when (salaryType) {
            // Piecework ignores dateOfPayment and always comes with a description.
            JobSalaryType.PIECEWORK -> 2131952308 to 2131952309

            // For full pay, only END_OF_WORK has a description; the weekly, two-week and monthly
            // cases yield null and hide it. Because the when is used as an expression, a new enum
            // value fails compilation until it is mapped here.
            JobSalaryType.FULL -> when (dateOfPayment) {
                DateOfPaymentType.END_OF_WORK -> 2131952161 to 2131952162
                DateOfPaymentType.EVERY_WEEK -> 2131952154 to null
                DateOfPaymentType.EVERY_TWO_WEEKS -> 2131952284 to null
                DateOfPaymentType.ONCE_MONTH -> 2131952285 to null
            }
        }

        binding.run {
            txtTitle.text = ctx.getString(titleId)
            // When the id is null, the old description text is left in place, and the next line
            // hides the view.
            descriptionId?.let { desc -> txtDescription.text = ctx.getString(desc) }
            txtDescription.isVisible = descriptionId != null
        }

        return binding
    }

}
