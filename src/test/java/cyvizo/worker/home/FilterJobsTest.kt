/*
 * Drives the full filter screen and the fast spec sheet on the home tab, judging each result by
 * the job ids in the home list's adapter and by the filter stored on the user in state. The first
 * test adds three waiter jobs that each fail one criterion. It then sets spec, brand, date range,
 * address and radius, saves with the heart and applies, expecting the barista job alone. The
 * second test picks a spec in the bottom sheet and expects the courier job alone.
 */
package cyvizo.worker.home

import android.os.SystemClock
import android.view.View
import cyvizo.worker.StandInRun
import cyvizo.worker.ui.filter.fast.spec.SpecListBottomFragment
import android.view.MotionEvent
import android.widget.AutoCompleteTextView
import backend.Job
import com.google.android.material.slider.Slider
import cyvizo.worker.R
import cyvizo.worker.JobUi
import cyvizo.worker.StartRun
import cyvizo.worker.ui.filter.main.calendar.CalendarPickerFragment
import cyvizo.worker.ui.filter.main.calendar.core.AirMonthAdapter
import cyvizo.worker.ui.filter.main.calendar.core.DayPickerView
import cyvizo.worker.ui.filter.main.newfilter.NewFilterFragment
import cyvizo.worker.ui.filter.main.specs.FilterSpecListFragment
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.ui.home.map.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.ZoneOffset

/** J05: the full filter (spec, brand, date range, radius) narrows what the stand-in returns; saving stores it. */
@RunWith(RobolectricTestRunner::class)
class FilterJobsTest : StandInRun() {

    /** A waiter's job like the barista's, differing in one of brand, place or day. */
    private fun waiterLike(title: String, brandId: String, lat: Double, lon: Double, day: Long): Job {
        val today = LocalDate.now(ZoneOffset.UTC)
        // single fails the test at once if no brand, or more than one, has that id.
        return Job(state.nextId("job-"), title, "waiter", state.brands.single { it.id == brandId }, "Moscow", "Petrovka",
            lat, lon, 3000.0, "once", listOf(today.plusDays(day)), 9, 8, emptyList(), false)
    }

    @Test
    fun aSpecABrandADateRangeAndARadiusNarrowTheJobsAndTheFilterIsSaved() {
        val barista = state.jobs.first { it.title == "Barista at the station" }
        // Each added job misses one criterion: this one uses brand-market while the other two use
        // brand-coffee, the next sits about 0.14° of latitude (some 15 km) north of the others,
        // and the last falls 30 days out, past a range that ends three days from today.
        state.jobs += waiterLike("Waiter at Market 24", "brand-market", 55.7605, 37.6190, 1)
        state.jobs += waiterLike("Waiter up north", "brand-coffee", 55.90, 37.62, 1)
        state.jobs += waiterLike("Waiter next month", "brand-coffee", 55.7605, 37.6190, 30)
        StartRun.logIn("+7 900 123-45-67")
        val home = StartRun.startFromLauncher().last() as HomeActivity
        val moscow = state.jobs.filter { it.city == "Moscow" }.map { it.id }.toSet()
        // Compared as sets, so row order does not matter; every Moscow job, the three new ones
        // included, must be listed before filtering.
        StartRun.waitFor { HomeSteps.listedJobs(home).toSet().takeIf { it == moscow } }

        JobUi.tapText(home.window.decorView, home.getString(R.string.f_fast_filter_all_filters))
        JobUi.shown<NewFilterFragment>(home)
        // a spec
        JobUi.tap(home.findViewById(R.id.ll_select_specs))
        JobUi.shown<FilterSpecListFragment>(home)
        JobUi.tapText(home.window.decorView, "Waiter")
        JobUi.tap(home.findViewById(R.id.btnSelect))
        // a brand
        JobUi.shown<NewFilterFragment>(home)
        JobUi.tapText(home.window.decorView, "Coffee Point")
        // a date range: tomorrow to the day after next
        JobUi.tap(home.findViewById(R.id.ll_calendar))
        JobUi.shown<CalendarPickerFragment>(home)
        val days = home.findViewById<DayPickerView>(R.id.pickerView).adapter as AirMonthAdapter
        val from = LocalDate.now(ZoneOffset.UTC).plusDays(1)
        val to = from.plusDays(2)
        // CalendarDay takes a zero-based month, hence monthValue - 1: a day in March is passed as
        // month 2. Tapping from and then to picks the range from tomorrow to three days from
        // today.
        days.onDayTapped(AirMonthAdapter.CalendarDay(from.year, from.monthValue - 1, from.dayOfMonth))
        days.onDayTapped(AirMonthAdapter.CalendarDay(to.year, to.monthValue - 1, to.dayOfMonth))
        JobUi.tap(home.findViewById(R.id.btnCalendarDone))
        // an address from the suggestions, then the smallest radius on the slider
        JobUi.shown<NewFilterFragment>(home)
        val address = home.findViewById<AutoCompleteTextView>(R.id.edtFilterSearchLocation)
        address.setText("Tverskaya")
        StartRun.waitFor { address.adapter?.takeIf { it.count > 0 } }
        // the first suggestion picked from the drop-down
        address.onItemClickListener.onItemClick(null, address, 0, 0L)
        StartRun.settle()
        val slider = home.findViewById<Slider>(R.id.sliderRadius)
        // The test waits for the slider to be enabled after the address pick before touching it.
        StartRun.waitFor { slider.takeIf { it.isEnabled } }
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and an up at x = 0, halfway up, with the same timestamps, make a tap at the
            // track's left end, which the assertion below reads as value 1.
            slider.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0f, slider.height / 2f, 0))
        }
        StartRun.settle()
        assertEquals(1f, slider.value)

        JobUi.tap(home.findViewById(R.id.img_favorite_filter_view))
        StartRun.waitFor { JobUi.me(state).filters.singleOrNull() }
        JobUi.tap(home.findViewById(R.id.btn_apply_filters))
        JobUi.shown<HomeFragment>(home)
        StartRun.waitFor { HomeSteps.listedJobs(home).takeIf { it == listOf(barista.id) } }
        assertTrue(barista.title in StartRun.visibleTexts(home))
        val saved = JobUi.me(state).filters.single()
        // The stored spec is the key waiter, not the Waiter label tapped in the list.
        assertEquals(listOf("waiter"), saved["specs"])
        // the days picked, as the device's calendar gives them (this machine is not on Moscow time)
        assertEquals(listOf("$from|$to"), saved["dates"])
    }

    @Test
    fun aSpecPickedInTheFastFilterSheetNarrowsTheList() {
        StartRun.logIn("+7 900 123-45-67")
        val home = StartRun.startFromLauncher().last() as HomeActivity
        StartRun.waitFor { HomeSteps.listedJobs(home).takeIf { it.isNotEmpty() } }
        // Searching only inside the fast-filter strip keeps the label from matching text elsewhere
        // on screen.
        JobUi.tapText(home.findViewById<View>(R.id.rv_home_filters_container), home.getString(R.string.f_fast_filter_specs))
        val sheet = JobUi.shown<SpecListBottomFragment>(home)
        JobUi.tapText(sheet.requireView(), "Courier")
        sheet.requireView().findViewById<View>(R.id.btnApplyFilters).performClick()
        // single also asserts that exactly one courier job exists in state.
        val courier = state.jobs.single { it.spec == "courier" }
        StartRun.waitFor { HomeSteps.listedJobs(home).takeIf { it == listOf(courier.id) } }
        assertTrue(courier.title in StartRun.visibleTexts(home))
        // the full filter opens with that choice made, and with the heart that saves it
        JobUi.tapText(home.window.decorView, home.getString(R.string.f_fast_filter_all_filters))
        JobUi.shown<NewFilterFragment>(home)
        assertTrue(home.findViewById<View>(R.id.img_favorite_filter_view).isShown)
    }
}
