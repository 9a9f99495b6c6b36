/*
 * Feeds taps straight into the picker's AirMonthAdapter and records each callback the controller
 * gets as a string. The order of single-day, range and cleared events can then be compared as one
 * list.
 */
package cyvizo.worker.ui.filter

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import cyvizo.worker.ui.filter.main.calendar.core.AirMonthAdapter
import cyvizo.worker.ui.filter.main.calendar.core.AirMonthAdapter.CalendarDay
import cyvizo.worker.ui.filter.main.calendar.core.DatePickerController
import cyvizo.worker.ui.filter.main.calendar.core.DayPickerView
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import java.util.Calendar

@RunWith(AndroidJUnit4::class)
class DayRangePickTest {

    /**
     * Stops the global Koin context after the test, so the next test can start it again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun aLaterSecondTapClosesTheRangeAndPastDaysCannotBePicked() {
        // Next year, so the days tapped in month 2 are in the future and within getMaxYear.
        val year = Calendar.getInstance().get(Calendar.YEAR) + 1
        val picks = mutableListOf<String>()
        val picker = DayPickerView(ApplicationProvider.getApplicationContext())
        picker.setController(object : DatePickerController {
            override fun onDayOfMonthSelected(year: Int, month: Int, day: Int) { picks += "day $month/$day" }
            override fun onDateRangeSelected(selectedDays: AirMonthAdapter.SelectedDays<CalendarDay>?) {
                picks += "range ${selectedDays?.first?.day}-${selectedDays?.last?.day}"
            }
            override fun onCleared() { picks += "cleared" }
            override fun getMaxYear(): Int = year
        })
        val months = picker.adapter as AirMonthAdapter

        // A day in 2000 is in the past, and the expected list shows it produces no callback.
        months.onDayTapped(CalendarDay(2000, 0, 1))
        months.onDayTapped(CalendarDay(year, 2, 10))
        // 10 then 20 closes the range, reported as "range 10-20".
        months.onDayTapped(CalendarDay(year, 2, 20))
        // 5 is not later than 10, so it starts a new single-day pick and reports no range.
        months.onDayTapped(CalendarDay(year, 2, 5))
        // By the time redraw returns, "cleared" must follow "day 2/5" in the list.
        picker.redraw()

        assertEquals(listOf("day 2/10", "range 10-20", "day 2/5", "cleared"), picks)
    }
}
