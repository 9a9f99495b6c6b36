/*
 * Shows one job date-time chip whose label and idle color come from a JobDateTimeModel. withText
 * builds the label, records whether the start date is today or tomorrow, and paints the card with
 * unselectedColor. activate and deactivate then swap the text and card colors, optionally
 * animated. setClickListener passes the bound date and this view back to the caller on each tap.
 */
package cyvizo.worker.ui.view.home

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import cyvizo.worker.R
import cyvizo.worker.domain.models.job.JobDateTimeModel
import cyvizo.worker.databinding.ViewJobsSingleDateTimeBinding
import cyvizo.worker.utils.extensions.formatToJobPickTime
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener

/**
 * Represents a single job date-time item
 * Can be active/not active - highlighted or not in parent view
 * Today and tomorrow get their own unselected color
 */
class ViewSingleDateInJob @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @ColorRes val colorForAllElements: Int? = null
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding =
        ViewJobsSingleDateTimeBinding.inflate(context.layoutInflater(), this, true)

    private val animationDuration = 300L
    /**
     * A plain flag: assigning it directly does not recolor anything; only activate and deactivate
     * do.
     */
    var isActive: Boolean = false

    /**
     * Set by withText and read by unselectedColor; it stays false until withText runs.
     */
    private var isTodayOrTomorrow: Boolean = false

    /**
     * Runs before withText, so this first deactivate sees isTodayOrTomorrow as false. It therefore
     * uses colorForAllElements or the default main color.
     */
    init {
        when {
            !isActive -> deactivate(false)
            else -> activate(false)
        }
    }

    private fun toggleState(
        animate: Boolean,
        textColorFrom: Int,
        textColorTo: Int,
        backgroundColorFrom: Int,
        backgroundColorTo: Int
    ) {
        // Without animation, the text jumps to textColorTo and the card takes backgroundColorFrom.
        // With animation, the text runs from textColorFrom to textColorTo, and the card background
        // runs from backgroundColorTo to backgroundColorFrom over animationDuration.
        if (!animate) {
            binding.txtViewJobDateSingle.setTextColor(textColorTo)
            binding.rootViewJobDate.setCardBackgroundColor(backgroundColorFrom)
        } else {
            ValueAnimator.ofArgb(textColorFrom, textColorTo).apply {
                repeatCount = 0
                addUpdateListener { binding.txtViewJobDateSingle.setTextColor(it.animatedValue as Int) }
                duration = animationDuration
            }.start()
            ValueAnimator.ofArgb(backgroundColorTo, backgroundColorFrom).apply {
                repeatCount = 0
                addUpdateListener {
                    binding.rootViewJobDate.setCardBackgroundColor(
                        it.animatedValue as Int
                    )
                }
                duration = animationDuration
            }.start()
        }
    }

    /**
     * colorForAllElements wins when it is given. Otherwise the chip uses the found color for today
     * or tomorrow, and the main color for any other date. For example, a chip for tomorrow with no
     * colorForAllElements gets R.color.colorFound.
     */
    private fun unselectedColor(): Int {
        return colorForAllElements?.let { context.getContextCompatColor(it) }
            ?: if (isTodayOrTomorrow) {
                context.getContextCompatColor(R.color.colorFound)
            } else {
                context.getContextCompatColor(R.color.nativeMain05)
            }
    }

    fun activate(animate: Boolean) {
        isActive = true
        toggleState(
            animate = animate,
            textColorFrom = getContextCompatColor(R.color.colorDisabledText),
            textColorTo = getContextCompatColor(R.color.nativeMain05white),
            backgroundColorFrom = getContextCompatColor(R.color.colorCardBackground),
            backgroundColorTo = unselectedColor()
        )
    }

    fun deactivate(animate: Boolean) {
        isActive = false
        toggleState(
            animate = animate,
            textColorFrom = getContextCompatColor(R.color.nativeMain05white),
            textColorTo = getContextCompatColor(R.color.colorDisabledText),
            backgroundColorFrom = unselectedColor(),
            backgroundColorTo = getContextCompatColor(R.color.colorCardBackground)
        )
    }

    fun setClickListener(
        date: JobDateTimeModel,
        onClick: (date: JobDateTimeModel, v: ViewSingleDateInJob) -> Unit
    ) {
        // Uses the single-click helper. The callback receives the date captured here and this
        // chip, not the clicked card passed in as v.
        binding.rootViewJobDate.setSingleClickListener { v ->
            onClick(date, this)
        }
    }

    fun withText(dt: JobDateTimeModel): ViewSingleDateInJob {
        // For night shifts, the night-shift string and a space are placed in front of the
        // formatted date.
        val preponed = (if (dt.isNight) context.getString(R.string.post_job_for_night_shift) + " " else "")
        // startTimeZonedDate, startTime and finishTime must all be non-null, or the !! operators
        // throw.
        isTodayOrTomorrow = dt.startTimeZonedDate!!.isToday() || dt.startTimeZonedDate!!.isTomorrow()
        val middleFormatted = dt.startTimeZonedDate!!.formatToJobPickTime(
            context,
            R.string.post_job_for_day_shift_date,
            R.string.post_job_for_night_shift_date,
            R.string.post_job_for_all_day_shift_date,
            dt.startTime!!,
            dt.finishTime!!
        )
        val commonText = "$preponed$middleFormatted"
        binding.txtViewJobDateSingle.text = commonText
        // Repaints with unselectedColor now that isTodayOrTomorrow is known, whatever the current
        // active state.
        binding.rootViewJobDate.setCardBackgroundColor(unselectedColor())
        return this
    }
}
