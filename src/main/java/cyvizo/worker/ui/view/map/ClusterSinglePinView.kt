/*
 * Renders a map marker for one job, made of a price label, a client icon, a badge image and a pin
 * background whose size and colours depend on a mode. Callers set it up with separate calls:
 * setAmount for the label, setCorrectViewState for size and colours, setIcon for the client image
 * and setX5Visibility for the badge. None of these depends on another, and each call overwrites
 * what an earlier call of the same kind set.
 */
package cyvizo.worker.ui.view.map

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import kotlin.jvm.JvmOverloads

import cyvizo.worker.R
import cyvizo.worker.databinding.ViewItemMapSingleBinding
import cyvizo.worker.domain.models.job.JobModelHoursMinutes
import cyvizo.worker.utils.extensions.dp
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setTintColor
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.extensions.toAmountString
import cyvizo.worker.utils.map.PinUtils
import cyvizo.worker.utils.salary.SalaryType

class ClusterSinglePinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view at
     * construction.
     */
    private val binding = ViewItemMapSingleBinding.inflate(context.layoutInflater(), this, true)
    /**
     * Selects the pin colour scheme; the when in setCorrectViewState covers every constant, so a
     * new constant needs its own branch there.
     */
    enum class SingleClusterPinViewMode{
        INACTIVE,
        FULL_TIMER,
        PART_TIMER,
        FULL_TIMER_VIEWED,
        PART_TIMER_VIEWED
    }

    /**
     * The label is the salary type's prefix, the amount from toAmountString and a ruble sign.
     * Hours are appended after a slash only when toNullIfEmpty returns non-null, so null or empty
     * hours leave just the amount.
     */
    fun setAmount(value: Double, clusterSalaryType: SalaryType, hours: JobModelHoursMinutes?) {
        var amountString = clusterSalaryType.prefix + value.toAmountString() + " ₽"
        if (hours?.toNullIfEmpty() != null) {
            amountString += " / ${hours.toString(false, context)}"
        }
        binding.txtPinAttachment.text = amountString
    }

    fun setAmount(amountString: String) {
        binding.txtPinAttachment.text = amountString
    }

    fun setCorrectViewState(mode: SingleClusterPinViewMode, isSelected: Boolean = false){

        val layoutParams = binding.pinView.layoutParams

        // Selected pins are 68 by 85 dp and others 52 by 65 dp, so both keep the same 0.8
        // width-to-height ratio; the existing params object is changed in place.
        if(isSelected){
            layoutParams.width = 68.dp
            layoutParams.height = 85.dp
        } else {
            layoutParams.width = 52.dp
            layoutParams.height = 65.dp
        }

        val color: Int

        // Each branch sets one background image and applies one colour to both the ll background
        // and the small dot, so the label frame and the dot always match; for example, PART_TIMER
        // uses success_500 with the green background.
        when(mode){
            SingleClusterPinViewMode.FULL_TIMER ->{
                color = getContextCompatColor(R.color.accent_500)
                binding.imgClusterSingleBg.setImageResource(R.drawable.img_single_pin_red_bg)
                binding.ll.background.setTint(color)
                binding.imgSmallDot.setTintColor(color)
            }

            SingleClusterPinViewMode.PART_TIMER -> {
                color = getContextCompatColor(R.color.success_500)
                binding.imgClusterSingleBg.setImageResource(R.drawable.img_single_pin_green_bg)
                binding.ll.background.setTint(color)
                binding.imgSmallDot.setTintColor(color)
            }

            SingleClusterPinViewMode.PART_TIMER_VIEWED -> {
                color = getContextCompatColor(R.color.warning_500)
                binding.imgClusterSingleBg.setImageResource(R.drawable.img_single_pin_orange_bg)
                binding.ll.background.setTint(color)
                binding.imgSmallDot.setTintColor(color)
            }

            SingleClusterPinViewMode.FULL_TIMER_VIEWED -> {
                color = getContextCompatColor(R.color.accent_400)
                binding.imgClusterSingleBg.setImageResource(R.drawable.img_single_pin_pink_bg)
                binding.ll.background.setTint(color)
                binding.imgSmallDot.setTintColor(color)
            }

            SingleClusterPinViewMode.INACTIVE -> {
                color = getContextCompatColor(R.color.neutral_500)
                binding.imgClusterSingleBg.setImageResource(R.drawable.img_single_pin_gray_bg)
                binding.ll.background.setTint(color)
                binding.imgSmallDot.setTintColor(color)
            }
        }
    }

    /**
     * show() is called even when icon is null.
     */
    fun setIcon(icon: Drawable?){
        binding.imgClusterSingleIconClient.setImageDrawable(icon)
        binding.imgClusterSingleIconClient.show()
    }

    /**
     * GONE rather than INVISIBLE, so the hidden badge takes no space in the layout.
     */
    fun setX5Visibility(clientId: String){
        binding.imgX5RetailGroup.visibility = if (PinUtils.isX5RetailGroup(clientId)) View.VISIBLE else View.GONE
    }
}
