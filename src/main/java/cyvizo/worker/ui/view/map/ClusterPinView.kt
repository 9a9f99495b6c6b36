/*
 * Draws one map pin that stands for a cluster of jobs, with a round background image, a count
 * label and an amount label. The binding is inflated once at construction and attached to this
 * layout, and every setter works through it. setActiveState picks the pin's size from the
 * selection flag, and its drawable and tint from the ActiveState. setAmount builds the salary
 * label and setText fills the count. The setters don't depend on each other, so they can be called
 * in any order and again to update the pin.
 */
package cyvizo.worker.ui.view.map

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cyvizo.worker.R
import cyvizo.worker.databinding.ViewItemMapClusterBinding
import cyvizo.worker.domain.models.job.JobModelHoursMinutes
import cyvizo.worker.utils.extensions.dp
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setTintColor
import cyvizo.worker.utils.extensions.toAmountString
import cyvizo.worker.utils.salary.SalaryType

class ClusterPinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout and no separate addView is done.
     */
    private val binding = ViewItemMapClusterBinding.inflate(context.layoutInflater(), this, true)

    fun setActiveState(
        activeState: ActiveState,
        isSelected: Boolean
    ) {
        with(binding) {
            // Inside with(binding) the receiver is the binding, so let names the view itself as
            // clusterPinView to resolve colors against it.
            this@ClusterPinView.let { clusterPinView ->
                val layoutParams = imgClusterBg.layoutParams

                // A selected pin is drawn at 52 dp square and any other at 40 dp, each converted
                // to pixels by the dp extension.
                if (isSelected) {
                    layoutParams.width = 52.dp
                    layoutParams.height = 52.dp
                } else {
                    layoutParams.width = 40.dp
                    layoutParams.height = 40.dp
                }

                val colorGray = clusterPinView.getContextCompatColor(R.color.inactive_gray)
                val colorRed = clusterPinView.getContextCompatColor(R.color.red_color)
                val colorOrange = clusterPinView.getContextCompatColor(R.color.orange_color)
                val colorYellow = clusterPinView.getContextCompatColor(R.color.yellow)
                val colorOrangeLight = clusterPinView.getContextCompatColor(R.color.orange_light_color)

                // Each state sets a drawable and one tint shared by the ll background and the
                // small dot: gray for all inactive, red for part-only and mixed states, orange for
                // full-only, and yellow or light orange for the viewed counterparts.
                when (activeState) {
                    ActiveState.ALL_INACTIVE -> {
                        imgClusterBg.setImageResource(R.drawable.map_pin_base_gray)

                        ll.background.setTint(colorGray)
                        imgSmallDot.setTintColor(colorGray)
                    }

                    ActiveState.HAS_INACTIVE_AND_PART -> {
                        imgClusterBg.setImageResource(R.drawable.map_pin_base_red_part)

                        ll.background.setTint(colorRed)
                        imgSmallDot.setTintColor(colorRed)
                    }

                    ActiveState.ALL_PART -> {
                        imgClusterBg.setImageResource(R.drawable.map_pin_base_red)

                        ll.background.setTint(colorRed)
                        imgSmallDot.setTintColor(colorRed)
                    }

                    ActiveState.HAS_INACTIVE_AND_FULL -> {
                        imgClusterBg.setImageResource(R.drawable.map_pin_base_orange_part)

                        ll.background.setTint(colorOrange)
                        imgSmallDot.setTintColor(colorOrange)
                    }

                    ActiveState.ALL_FULL -> {
                        imgClusterBg.setImageResource(R.drawable.map_pin_base_orange)

                        ll.background.setTint(colorOrange)
                        imgSmallDot.setTintColor(colorOrange)
                    }

                    // Part and full together, with or without inactive jobs, use red like the
                    // part-only states, but with outlined drawables.
                    ActiveState.HAS_PART_AND_FULL -> {
                        imgClusterBg.setImageResource(R.drawable.map_pin_base_red_outlined)

                        ll.background.setTint(colorRed)
                        imgSmallDot.setTintColor(colorRed)
                    }

                    ActiveState.HAS_ALL -> {
                        imgClusterBg.setImageResource(R.drawable.map_pin_base_gray_outlined_red_mix)

                        ll.background.setTint(colorRed)
                        imgSmallDot.setTintColor(colorRed)
                    }

                    // Viewed states mirror the ones above, with yellow in place of red and light
                    // orange in place of orange.
                    ActiveState.HAS_INACTIVE_AND_PART_VIEWED -> {
                        imgClusterBg.setImageResource(R.drawable.map_pin_base_yellow_part)

                        ll.background.setTint(colorYellow)
                        imgSmallDot.setTintColor(colorYellow)
                    }

                    ActiveState.ALL_PART_VIEWED -> {
                        imgClusterBg.setImageResource(R.drawable.map_pin_base_yellow)

                        ll.background.setTint(colorYellow)
                        imgSmallDot.setTintColor(colorYellow)
                    }

                    ActiveState.HAS_INACTIVE_AND_FULL_VIEWED -> {
                        imgClusterBg.setImageResource(R.drawable.map_pin_base_orange_light_part)

                        ll.background.setTint(colorOrangeLight)
                        imgSmallDot.setTintColor(colorOrangeLight)
                    }

                    ActiveState.ALL_FULL_VIEWED -> {
                        imgClusterBg.setImageResource(R.drawable.map_pin_base_orange_light)

                        ll.background.setTint(colorOrangeLight)
                        imgSmallDot.setTintColor(colorOrangeLight)
                    }

                    ActiveState.HAS_PART_AND_FULL_VIEWED -> {
                        imgClusterBg.setImageResource(R.drawable.map_pin_base_yellow_outlined)

                        ll.background.setTint(colorYellow)
                        imgSmallDot.setTintColor(colorYellow)
                    }

                    ActiveState.HAS_ALL_VIEWED -> {
                        imgClusterBg.setImageResource(R.drawable.map_pin_base_gray_outlined_yellow_mix)

                        ll.background.setTint(colorYellow)
                        imgSmallDot.setTintColor(colorYellow)
                    }
                }
            }
        }
    }

    /**
     * Builds the pin label as prefix, amount and ruble sign, then an optional hours suffix. For
     * instance, a prefix p, an amount string a and hours h give "pa ₽ / h". A null hours, or one
     * that toNullIfEmpty turns into null, leaves the suffix out.
     */
    fun setAmount(value: Double, clusterSalaryType: SalaryType, hours: JobModelHoursMinutes?) {
        var result = "${clusterSalaryType.prefix}${value.toAmountString()} ₽"

        if (hours?.toNullIfEmpty() != null) {
            // Reaching here means hours is not null, so toString is called without a safe call.
            result += " / ${hours.toString(false, context)}"
        }

        binding.txtPinAttachment.text = result
    }

    /**
     * Shows the text in the count label exactly as passed.
     */
    fun setText(text: String) {
        binding.txtClusterCount.text = text
    }

    /**
     * Thirteen states: seven describe which kinds of jobs a cluster mixes, and six more below
     * repeat all of them but ALL_INACTIVE as viewed variants.
     */
    @Suppress("EnumEntryName")
    enum class ActiveState {
        ALL_INACTIVE,
        HAS_INACTIVE_AND_PART,
        ALL_PART,
        HAS_INACTIVE_AND_FULL,
        ALL_FULL,
        HAS_PART_AND_FULL,
        HAS_ALL,

        HAS_INACTIVE_AND_PART_VIEWED,
        ALL_PART_VIEWED,
        HAS_INACTIVE_AND_FULL_VIEWED,
        ALL_FULL_VIEWED,
        HAS_PART_AND_FULL_VIEWED,
        HAS_ALL_VIEWED,
    }
}
