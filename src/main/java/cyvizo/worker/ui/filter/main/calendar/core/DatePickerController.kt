/*
 * Callbacks for a picked day, a picked range or a clear, plus a query for the maximum year.
 */
package cyvizo.worker.ui.filter.main.calendar.core

interface DatePickerController {
    fun onDayOfMonthSelected(year: Int, month: Int, day: Int)
    fun onDateRangeSelected(selectedDays: AirMonthAdapter.SelectedDays<AirMonthAdapter.CalendarDay>?)
    fun onCleared()

    fun getMaxYear(): Int
}
