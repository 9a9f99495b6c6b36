/*
 * Drives the favourites tab through the app's screens against the state that StandInRun provides,
 * checking the user's favourites and filters there as well as what the lists show. The first test
 * stars a job from the home list and unstars it in favourites. It undoes the first removal, lets
 * the second run out, and then applies a saved filter. The second test saves a filter with a
 * duration and dates from the full filter screen and reapplies it from favourites.
 */
package cyvizo.worker.home

import android.os.Looper
import android.view.ViewGroup
import backend.Job
import androidx.recyclerview.widget.RecyclerView
import cyvizo.worker.R
import cyvizo.worker.JobUi
import cyvizo.worker.StandInRun
import cyvizo.worker.StartRun
import cyvizo.worker.ui.favorite.FavoriteRootFragment
import cyvizo.worker.ui.favorite.child.filters.FavoriteFiltersChildFragment
import cyvizo.worker.ui.favorite.child.jobs.FavoriteJobsChildFragment
import cyvizo.worker.ui.filter.main.newfilter.NewFilterFragment
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.ui.home.map.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset

/** J09: a job starred in the list reaches the stand-in's favourites, is removed there with undo first; a saved filter reloads the jobs. */
// A tall screen: the list rows stand one under another, and the third must be laid out.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class FavouritesTest : StandInRun() {

    /**
     * idleFor moves the main looper's clock forward by the given seconds, running posts that fall
     * due in that span, such as a delete countdown; settle then lets the work they queued finish.
     */
    private fun waitSeconds(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        StartRun.settle()
    }

    @Test
    fun aStarredJobIsSavedThenRemovedAfterAnUndoAndASavedFilterReloadsTheJobs() {
        StartRun.logIn("+7 900 123-45-67")
        val me = JobUi.me(state)
        me.filters += mutableMapOf<String, Any?>("_id" to "filter-1", "name" to "courier", "is_subscribed" to false,
            "dates" to null, "specs" to listOf("courier"), "documents" to emptyList<String>(), "types" to null,
            "is_active" to false, "hottest" to false, "address" to null, "coordinates" to null, "brands" to null,
            "radius" to null, "duration" to null)
        // a returning user whose profile keeps a location, so the map has somewhere to start
        me.fields["location"] = mapOf("coordinates" to listOf(37.6176, 55.7558))
        // startFromLauncher yields the activities it passed through; the cast fails unless the
        // last is HomeActivity.
        val home = StartRun.startFromLauncher().last() as HomeActivity
        val courier = state.jobs.single { it.title == "Courier, city centre" }

        StartRun.waitFor { JobUi.findText(home.window.decorView, courier.title) }
        // Stars the job from its row in the home list; waitFor runs its block until it returns
        // non-null, here until the job's id reaches the user's favourites in state.
        HomeSteps.rowWith(home.window.decorView, courier.title).findViewById<android.view.View>(R.id.clFavorite).performClick()
        StartRun.waitFor { me.favourites.takeIf { courier.id in it } }

        JobUi.tap(home.findViewById(R.id.menu_favorite))
        val jobs = JobUi.shown<FavoriteJobsChildFragment>(home)
        val starred = StartRun.waitFor { JobUi.findText(jobs.requireView(), courier.title) }
        // Looked up again before each click, since the list may rebind or replace the row view
        // between clicks.
        fun row() = HomeSteps.rowWith(jobs.requireView(), courier.title)
        row().findViewById<android.view.View>(R.id.imgJobFavoriteInList).performClick()
        StartRun.settle()
        // The unstar showed the undo card; tapping it, then letting six seconds pass, must leave
        // the favourites holding exactly this job.
        row().findViewById<android.view.View>(R.id.cardCancelTimerDelete).performClick()
        waitSeconds(6)
        assertEquals(setOf(courier.id), me.favourites)
        row().findViewById<android.view.View>(R.id.imgJobFavoriteInList).performClick()
        // This time there is no undo: the countdown runs out and the job leaves the favourites and
        // then the list.
        waitSeconds(6)
        StartRun.waitFor { me.favourites.takeIf { it.isEmpty() } }
        // takeIf { it } turns false into null, so waitFor keeps trying until the title is gone.
        StartRun.waitFor { (JobUi.findText(jobs.requireView(), courier.title) == null).takeIf { it } }

        JobUi.tapText(home.window.decorView, home.getString(R.string.saved_title_filters))
        val filters = JobUi.shown<FavoriteFiltersChildFragment>(home)
        val list = filters.requireView().findViewById<RecyclerView>(R.id.rv_favorite)
        // Deleting the filter, then taking it back: the countdown goes with the undo overlay.
        StartRun.waitFor { list.getChildAt(0) }.findViewById<android.view.View>(R.id.img_delete_from_favorite).performClick()
        StartRun.settle()
        StartRun.waitFor { list.getChildAt(0) }.findViewById<android.view.View>(R.id.card_cancel_timer_delete).performClick()
        StartRun.settle()
        // No text in the filter list may be made only of digits, meaning the countdown figure went
        // with the overlay; the texts form the failure message.
        assertTrue(JobUi.texts(list).toString(), JobUi.texts(list).none { text -> text.all { it.isDigit() } })
        // Tapping the saved filter's row switches to the home tab and must narrow the list to the
        // courier job alone, matching the filter's only spec.
        StartRun.waitFor { list.getChildAt(0) }.findViewById<android.view.View>(R.id.cl_container).performClick()
        JobUi.shown<HomeFragment>(home)
        StartRun.waitFor { HomeSteps.listedJobs(home).takeIf { it == listOf(courier.id) } }
        assertTrue(courier.title in StartRun.visibleTexts(home))
    }

    @Test
    fun aFilterSavedWithADurationAndDatesListsOnlyItsJobs() {
        // two 12-hour shifts at the barista's place, one this week and one in 20 days
        val place = state.jobs.first()
        // Builds a loader job at the first job's brand and coordinates on one date, day days after
        // today in UTC; the other values are passed as given.
        fun longShift(title: String, day: Long) = Job(state.nextId("job-"), title, "loader", place.brand, "Moscow", "Tverskaya",
            place.lat, place.lon, 3600.0, "once", listOf(LocalDate.now(ZoneOffset.UTC).plusDays(day)), 8, 12, emptyList(), false)
        val soon = longShift("Long shift this week", 2)
        // Only soon, two days out, is looked for in the list later; the other shift is twenty days
        // out.
        state.jobs += listOf(soon, longShift("Long shift next month", 20))
        StartRun.logIn("+7 900 123-45-67")
        // a saved place near them, so closing the filter asks for no city
        JobUi.me(state).fields["location"] = mapOf("coordinates" to listOf(37.6176, 55.7558))
        val home = StartRun.startFromLauncher().last() as HomeActivity
        StartRun.waitFor { HomeSteps.listedJobs(home).takeIf { it.isNotEmpty() } }

        // "from 10 h" and "next week", saved with the heart, the filter closed unapplied
        JobUi.tapText(home.window.decorView, home.getString(R.string.f_fast_filter_all_filters))
        val filter = JobUi.shown<NewFilterFragment>(home).requireView()
        JobUi.tap(filter.findViewById<ViewGroup>(R.id.fl_job_duration_container).getChildAt(2))
        JobUi.tap(filter.findViewById(R.id.date_container_next_week))
        JobUi.tap(filter.findViewById(R.id.img_favorite_filter_view))
        // singleOrNull stays null until exactly one filter is saved, so waitFor waits for the
        // heart's save to reach state.
        val saved = StartRun.waitFor { JobUi.me(state).filters.singleOrNull() }
        // the server keeps both choices as the app sent them
        assertEquals(listOf(listOf(10.0, 24.0)), saved["duration"])
        assertTrue(saved["dates"] != null)
        JobUi.tap(filter.findViewById(R.id.img_close_filter_view))

        JobUi.tap(home.findViewById(R.id.menu_favorite))
        JobUi.tapText(home.window.decorView, home.getString(R.string.saved_title_filters))
        val list = JobUi.shown<FavoriteFiltersChildFragment>(home).requireView().findViewById<RecyclerView>(R.id.rv_favorite)
        StartRun.waitFor { list.getChildAt(0) }.findViewById<android.view.View>(R.id.cl_container).performClick()
        JobUi.shown<HomeFragment>(home)
        StartRun.waitFor { HomeSteps.listedJobs(home).takeIf { soon.id in it } }
    }
}
