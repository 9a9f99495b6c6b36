package cyvizo.worker.ui.filter.main.calendar.core

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The month picker of the calendar screen: a vertical list of months, one below the other,
 * scrolled by the user. The setters take effect when setController builds the months.
 */
class DayPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var isMonthDayLabel = false
    private var isSingleSelect = false
    private var maxActiveMonth = -1
    private var startYear = -1
    private var firstDayOfWeek = java.util.Calendar.MONDAY
    private var showBooking = false
    private var bookingDates: List<String> = emptyList()
    private var selectModel: SelectModel? = null
    private var monthAdapter: AirMonthAdapter? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        setHasFixedSize(true)
        isVerticalScrollBarEnabled = false
    }

    fun setIsMonthDayLabel(isMonthDayLabel: Boolean) {
        this.isMonthDayLabel = isMonthDayLabel
    }

    fun setIsSingleSelect(isSingleSelect: Boolean) {
        this.isSingleSelect = isSingleSelect
    }

    /** -1 leaves every future month active. */
    fun setMaxActiveMonth(maxActiveMonth: Int) {
        this.maxActiveMonth = maxActiveMonth
    }

    /** -1 starts the list at the current month. */
    fun setStartYear(startYear: Int) {
        this.startYear = startYear
    }

    /** java.util.Calendar numbering: 1 is Sunday, 2 is Monday. */
    fun setFirstDayOfWeek(firstDayOfWeek: Int) {
        this.firstDayOfWeek = firstDayOfWeek
    }

    fun setShowBooking(showBooking: Boolean) {
        this.showBooking = showBooking
    }

    /** Booked days as "yyyy-MM-dd". */
    fun setBookingDateArray(dates: ArrayList<String>?) {
        bookingDates = dates.orEmpty()
    }

    fun setSelected(selectModel: SelectModel?) {
        this.selectModel = selectModel
    }

    /** Builds the months for [controller] and shows the month of the preselected start, or the first one. */
    fun setController(controller: DatePickerController) {
        val adapter = AirMonthAdapter(
            context, controller,
            AirMonthAdapter.Options(
                isSingleSelect, isMonthDayLabel, maxActiveMonth, startYear, firstDayOfWeek, showBooking, bookingDates
            ),
            selectModel
        )
        monthAdapter = adapter
        setAdapter(adapter)
        adapter.selectedDays.first?.let { scrollToPosition(adapter.positionOf(it)) }
    }

    /** Clears the picked days and draws the months again. */
    fun redraw() {
        monthAdapter?.clearSelection()
    }
}
