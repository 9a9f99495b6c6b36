/*
 * Shows a calendar dialog where the user picks one day or a date range, and hands the choice back
 * to the caller as a fragment result. onViewCreated reads the arguments, then init fills the
 * week-day header, computes the upper year bound and configures the picker view. It also replays
 * any preselection through this class's own selection callbacks, and only after that registers
 * itself as the picker's controller. Each selection callback enables the buttons and replaces the
 * Done listener, so the latest selection is the one confirmed. Done posts a SelectedDateRangeModel
 * under SELECTED_FILTER_DATE_RESULT_KEY and pops the fragment.
 */
package cyvizo.worker.ui.filter.main.calendar

import timber.log.Timber
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import android.os.Bundle
import android.view.View
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentCalendarDatePickerBinding
import cyvizo.worker.ui.base.BaseDialogFragment
import cyvizo.worker.ui.filter.main.calendar.core.AirMonthAdapter
import cyvizo.worker.ui.filter.main.calendar.core.DatePickerController
import cyvizo.worker.ui.filter.main.calendar.core.SelectModel
import cyvizo.worker.ui.filter.main.calendar.core.SelectedDateRangeModel
import cyvizo.worker.utils.TimeZonedDateFormat
import cyvizo.worker.utils.extensions.disable
import cyvizo.worker.utils.extensions.enable
import cyvizo.worker.utils.extensions.setSingleClickListener
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class CalendarPickerFragment : BaseDialogFragment(R.layout.fragment_calendar_date_picker),
    DatePickerController {

    private lateinit var binding: FragmentCalendarDatePickerBinding

    private var flag = "all"
    /**
     * With value 2, the header rotation offset in init is 0, so labels appear in resource-array
     * order; the same value is passed to the picker view.
     */
    private val firstDayOfWeek = 2
    private val weekDays = ArrayList<String>()
    private var maxActivieMonth = -1
    /**
     * Ends up true only when the caller requests it and all six preselected date components are
     * nonzero.
     */
    private var isSelect = false
    private var selectDate: SelectModel? = null
    /**
     * The six month and day fields hold 1-based months as passed in; months are decremented before
     * reaching CalendarDay or onDayOfMonthSelected, which take 0-based months like Calendar.MONTH.
     */
    private var sYear = 0
    private var sMonth = 0
    private var sDay = 0
    private var eYear = 0
    private var eMonth = 0
    private var eDay = 0
    private var isBooking = false
    private var isMonthLabel = false
    /**
     * Replaced in init by the computed upper year and returned from getMaxYear.
     */
    private var baseYear = 2018
    private var maxYear = -1
    private var mSetStartYear = -1
    private var dates: ArrayList<String>? = null
    private var selectEndDate = ""
    private var selectStartDate = ""
    private var isSingleSelect = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCalendarDatePickerBinding.bind(view)
        val bundle = requireArguments()
        binding.imgCalendarBack.setSingleClickListener {
            navigator().popFragment()
        }
        // Missing EXTRA_FLAG falls back to "all".
        flag = if (bundle.getString(EXTRA_FLAG) != null) bundle.getString(EXTRA_FLAG)!! else "all"
        isSelect = bundle.getBoolean(EXTRA_IS_SELECT, false)
        isMonthLabel = bundle.getBoolean(EXTRA_IS_MONTH_LABEL, false)
        isSingleSelect = bundle.getBoolean(EXTRA_IS_SINGLE_SELECT, false)
        dates = bundle.getStringArrayList(EXTRA_BOOKING_DATES)
        maxActivieMonth = bundle.getInt(EXTRA_ACTIVE_MONTH_NUM, -1)
        maxYear = bundle.getInt(EXTRA_MAX_YEAR, -1)
        mSetStartYear = bundle.getInt(EXTRA_START_YEAR, -1)
        sYear = bundle.getInt(EXTRA_SELECT_DATE_SY, 0)
        sMonth = bundle.getInt(EXTRA_SELECT_DATE_SM, 0)
        sDay = bundle.getInt(EXTRA_SELECT_DATE_SD, 0)
        eYear = bundle.getInt(EXTRA_SELECT_DATE_EY, 0)
        eMonth = bundle.getInt(EXTRA_SELECT_DATE_EM, 0)
        eDay = bundle.getInt(EXTRA_SELECT_DATE_ED, 0)
        // An incomplete preselected range disables the preselection
        if (sYear == 0 || sMonth == 0 || sDay == 0 || eYear == 0 || eMonth == 0 || eDay == 0) {
            // This empty model is never handed to the picker, because isSelect is now false and
            // init skips setSelected.
            selectDate = SelectModel()
            isSelect = false
        }
        init(bundle)
    }

    private fun init(arg: Bundle) {
        arg.containsKey(SELECT_TEXT)
        // Labels are loaded once per instance; the array must hold at least seven entries, or the
        // indexing below throws.
        if (weekDays.isEmpty()) {
            val weekDaysArray =
                ArrayList(listOf(*resources.getStringArray(R.array.default_week_days)))
            weekDays.addAll(weekDaysArray)
        }
        if (weekDays.isEmpty())
            throw RuntimeException("Language not supported or non existent")

        // Rotate the week day labels so that the header starts at firstDayOfWeek
        val firstDayOfWeekIndex = firstDayOfWeek - 2
        // Each header slot i shows weekDays[offset + i], wrapped into 0..6. For example, with
        // offset 1, slot 6 gives index 7, which wraps to 0.
        for (i in 0..6) {
            var index = firstDayOfWeekIndex + i
            if (index < 0) {
                index += 7
            }
            if (index > 6) {
                index -= 7
            }

            Timber.d("DOW" + i + "/" + index + ":" + weekDays[index])
            when (i) {
                0 -> {
                    binding.tvDayOne.text = weekDays[index]
                }
                1 -> {
                    binding.tvDayTwo.text = weekDays[index]
                }
                2 -> {
                    binding.tvDayThree.text = weekDays[index]
                }
                3 -> {
                    binding.tvDayFour.text = weekDays[index]
                }
                4 -> {
                    binding.tvDayFive.text = weekDays[index]
                }
                5 -> {
                    binding.tvDaySix.text = weekDays[index]
                }
                6 -> {
                    binding.tvDaySeven.text = weekDays[index]
                }
            }
        }
        // The fallback upper year is the current year in the Moscow zone plus two. For example,
        // Moscow year Y gives Y + 2.
        val calendar = TimeZonedDateFormat("yyyy", TimeZone.getTimeZone("Europe/Moscow"))
        var yearString = calendar.format(Date())

        // maxYear wins only if it is greater than the current year in the device's default zone
        // (Joda DateTime()). Otherwise the Moscow-based Y + 2 is used.
        if (maxYear != -1) {
            val date = DateTimeFormat.forPattern("yyyy").print(DateTime())
            yearString = if (maxYear > date.toInt())
                maxYear.toString()
            else
                (yearString.toInt() + 2).toString()

        } else yearString = (yearString.toInt() + 2).toString()
        baseYear = yearString.toInt()
        binding.pickerView.setIsMonthDayLabel(isMonthLabel)
        binding.pickerView.setIsSingleSelect(isSingleSelect)
        binding.pickerView.setMaxActiveMonth(maxActivieMonth)
        binding.pickerView.setStartYear(mSetStartYear)
        binding.pickerView.setFirstDayOfWeek(firstDayOfWeek)
        // Booking marks are shown only for a non-empty list and when isBooking is true.
        if (dates != null) {
            if (dates!!.size != 0) if (isBooking) {
                binding.pickerView.setShowBooking(true)
                binding.pickerView.setBookingDateArray(dates)
            }
        }
        // Equal start and end take the single-day path. Any other pair is sent as a range, and the
        // start is not checked to come before the end.
        if (isSelect) {
            selectDate = SelectModel()
            selectDate!!.isSelectd = true
            selectDate!!.fristYear = sYear
            selectDate!!.fristMonth = sMonth
            selectDate!!.fristDay = sDay
            selectDate!!.lastYear = eYear
            selectDate!!.lastMonth = eMonth
            selectDate!!.lastDay = eDay
            binding.pickerView.setSelected(selectDate)

            if (sYear == eYear && sMonth == eMonth && sDay == eDay) {
                onDayOfMonthSelected(sYear, sMonth - 1, sDay)
            } else {
                val dates = AirMonthAdapter.SelectedDays<AirMonthAdapter.CalendarDay>()
                dates.first = AirMonthAdapter.CalendarDay(sYear, sMonth - 1, sDay)
                dates.last = AirMonthAdapter.CalendarDay(eYear, eMonth - 1, eDay)
                onDateRangeSelected(dates)
            }
        }
        // Preselection was replayed by calling this class's callbacks directly, before the picker
        // had a controller.
        binding.pickerView.setController(this)
        binding.txtCalendarClearDate.setSingleClickListener {
            clearSelectedDates()
        }
    }

    /**
     * Before init runs this returns the field's initial value; afterwards it returns the bound
     * computed there.
     */
    override fun getMaxYear(): Int {
        return baseYear
    }

    /**
     * The Done listener from the last selection stays attached, but the disabled button cannot
     * trigger it.
     */
    override fun onCleared() {
        binding.txtCalendarClearDate.disable()
        binding.btnCalendarDone.disable()
    }

    /**
     * The listener captures this exact selectedDays object, and any later selection replaces it.
     */
    override fun onDateRangeSelected(selectedDays: AirMonthAdapter.SelectedDays<AirMonthAdapter.CalendarDay>?) {
        binding.txtCalendarClearDate.enable()
        binding.btnCalendarDone.enable()
        binding.btnCalendarDone.setSingleClickListener {
            confirmDateRangeSelection(selectedDays)
        }
    }

    /**
     * The result uses one Date as both start and end, built from year, 0-based month and day with
     * the time zeroed.
     */
    override fun onDayOfMonthSelected(year: Int, month: Int, day: Int) {
        binding.txtCalendarClearDate.enable()
        binding.btnCalendarDone.enable()
        binding.btnCalendarDone
            .setSingleClickListener {
                // The time of day is reset to the start of the selected day.
                val calendarInstance = Calendar.getInstance()
                calendarInstance.set(Calendar.YEAR, year)
                calendarInstance.set(Calendar.MONTH, month)
                calendarInstance.set(Calendar.DAY_OF_MONTH, day)
                calendarInstance.set(Calendar.HOUR_OF_DAY, 0)
                calendarInstance.set(Calendar.MINUTE, 0)
                calendarInstance.set(Calendar.SECOND, 0)
                calendarInstance.set(Calendar.MILLISECOND, 0)
                calendarInstance.timeZone = TimeZone.getTimeZone("Europe/Moscow")
                val calendarDate = Date(calendarInstance.timeInMillis)

                setFragmentResult(
                    SELECTED_FILTER_DATE_RESULT_KEY, bundleOf(
                        SELECTED_FILTER_DATES_BUNDLE_KEY to SelectedDateRangeModel(
                            calendarDate, calendarDate
                        )
                    )
                )
                navigator().popFragment()
            }
    }


    private fun confirmDateRangeSelection(selectedDays: AirMonthAdapter.SelectedDays<AirMonthAdapter.CalendarDay>?) {
        // With a null first day nothing is posted, but the fragment is still popped, so the caller
        // receives no result.
        selectedDays?.first?.let { days ->
            val calendarStartDate = days.date
            // A range without a last day is returned as a single day.
            val calendarEndDate = selectedDays.last?.date ?: days.date
            setFragmentResult(
                SELECTED_FILTER_DATE_RESULT_KEY,
                bundleOf(
                    SELECTED_FILTER_DATES_BUNDLE_KEY to SelectedDateRangeModel(
                        start = calendarStartDate, end = calendarEndDate
                    )
                )
            )
        }
        navigator().popFragment()
    }

    /**
     * Only resets the two strings and redraws the picker; button state is left to the picker's
     * callbacks such as onCleared.
     */
    private fun clearSelectedDates() {
        selectStartDate = ""
        selectEndDate = ""
        binding.pickerView.redraw()
    }

    /**
     * Argument keys used when building this fragment, plus the result key and the bundle key that
     * receivers use to read the SelectedDateRangeModel.
     */
    companion object {

        const val EXTRA_START_YEAR = "START_YEAR"
        const val EXTRA_MAX_YEAR = "MAX_YEAR"

        const val EXTRA_IS_SELECT = "IS_SELECT"
        const val EXTRA_IS_MONTH_LABEL = "IS_MONTH_LABEL"
        const val EXTRA_IS_SINGLE_SELECT = "IS_SINGLE_SELECT"

        const val EXTRA_SELECT_DATE_SY = "SELECT_START_DATE_Y"
        const val EXTRA_SELECT_DATE_SM = "SELECT_START_DATE_M"
        const val EXTRA_SELECT_DATE_SD = "SELECT_START_DATE_D"

        const val EXTRA_SELECT_DATE_EY = "SELECT_END_DATE_Y"
        const val EXTRA_SELECT_DATE_EM = "SELECT_END_DATE_M"
        const val EXTRA_SELECT_DATE_ED = "SELECT_END_DATE_D"

        const val EXTRA_FLAG = "FLAG"
        const val RESET_TEXT = "RESET_TEXT"
        const val SELECT_TEXT = "SELECT_TEXT"

        const val EXTRA_ACTIVE_MONTH_NUM = "ACTIVE_MONTH_NUMBER"

        const val EXTRA_BOOKING_DATES = "BOOKING_DATES"
        const val SELECTED_FILTER_DATE_RESULT_KEY = "SELECTED_FILTER_DATE_RESULT_KEY"
        const val SELECTED_FILTER_DATES_BUNDLE_KEY = "SELECTED_FILTER_DATE_BUNDLE_KEY"
    }
}
