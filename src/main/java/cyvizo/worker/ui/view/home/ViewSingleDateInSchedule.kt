/*
 * Renders one schedule entry as a card that shows its start–finish time. The card's background and
 * text colour come from the entry's timeline position and its status. `withData` fills the bound
 * layout and returns the view itself, so a caller can create, fill and add it in one expression.
 */
package cyvizo.worker.ui.view.home

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import cyvizo.worker.R
import cyvizo.worker.databinding.ViewScheduleSingleDateTimeBinding
import cyvizo.worker.ui.schedule.helper.IScheduleModel
import cyvizo.worker.ui.schedule.helper.RegularScheduleModel
import cyvizo.worker.ui.schedule.model.StatusTypeModel
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.layoutInflater

class ViewSingleDateInSchedule @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ViewScheduleSingleDateTimeBinding.inflate(context.layoutInflater(), this, true)

    /**
     * Colours are applied in a fixed order. The timeline background is set first, and the
     * cancelled branch below may then replace it. Swapping these steps would let the timeline
     * colour win over the cancelled styling.
     */
    fun withData(regularScheduleModel: RegularScheduleModel): ViewSingleDateInSchedule {

        binding.txtViewJobDateSingle.text = context.getString(R.string.schedule_start_finish_time_pattern, regularScheduleModel.scheduleModel.startTime, regularScheduleModel.scheduleModel.finishTime)

        // The `when` has no else branch, so it must cover every `TimelineType` value. Adding a new
        // value fails compilation here until it gets a colour.
        val daysCardBackground: Int =
                when (regularScheduleModel.timelineType) {
                    IScheduleModel.TimelineType.IN_PAST -> context.getContextCompatColor(R.color.bg_card_confirmed_in_past)
                    IScheduleModel.TimelineType.IN_FUTURE -> context.getContextCompatColor(R.color.bg_card_confirmed_in_future)
                    IScheduleModel.TimelineType.TODAY -> context.getContextCompatColor(R.color.bg_card_confirmed_today)
                }

        binding.rootViewJobDate.setCardBackgroundColor(daysCardBackground)

        // Cancellation overrides the timeline. For example, a cancelled `TODAY` entry gets red
        // text and the past-day background instead of the today background.
        if (regularScheduleModel.scheduleModel.status == StatusTypeModel.CANCELLED) {
            binding.txtViewJobDateSingle.setTextColor(context.getContextCompatColor(R.color.p_red))
            binding.rootViewJobDate.setCardBackgroundColor(context.getContextCompatColor(R.color.bg_card_confirmed_in_past))
        } else {
            // For entries that are not cancelled, text colour depends only on whether the day is
            // in the past. `TODAY` and `IN_FUTURE` share the dark text colour.
            if (regularScheduleModel.timelineType == IScheduleModel.TimelineType.IN_PAST) {
                binding.txtViewJobDateSingle.setTextColor(context.getContextCompatColor(R.color.secondary_text_light_2nd    ))
            } else {
                binding.txtViewJobDateSingle.setTextColor(context.getContextCompatColor(R.color.secondary_text_dark))
            }
        }

        return this
    }
}
