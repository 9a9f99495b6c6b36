package cyvizo.worker.schedule

import android.view.View
import androidx.fragment.app.Fragment
import backend.BackendState
import backend.Job
import backend.Schedule
import cyvizo.worker.R
import cyvizo.worker.JobUi
import cyvizo.worker.StartRun
import cyvizo.worker.ui.home.HomeActivity
import java.time.ZoneOffset
import java.time.ZonedDateTime

/** Shifts booked in a test's own stand-in state, and the way to them from the launcher. */
object ShiftRun {
    const val PHONE = "+7 900 123-45-67"

    /**
     * Books, for the user of [PHONE], a shift of a new job at the first seeded job's place that
     * starts [hoursFromNow] hours from now (rounded down to the hour), and puts it in [status].
     */
    fun book(state: BackendState, hoursFromNow: Long, status: String = "booked", title: String = "Shift on the square"): Schedule {
        val user = state.confirmCode(PHONE, state.requestCode(PHONE)).second
        val start = ZonedDateTime.now(ZoneOffset.UTC).plusHours(hoursFromNow)
        val place = state.jobs.first()
        val job = Job(state.nextId("job-"), title, place.spec, place.brand, place.city, place.street, place.lat, place.lon,
            3000.0, "once", listOf(start.toLocalDate()), start.hour, 8, emptyList(), false)
        state.jobs += job
        return state.book(user, state.dateId(job, start.toLocalDate())).also { it.status = status }
    }

    /** Logs in, starts from the launcher and opens the schedule tab on the bottom bar. */
    fun openScheduleTab(): HomeActivity {
        StartRun.logIn(PHONE)
        val home = StartRun.startFromLauncher().last() as HomeActivity
        home.findViewById<View>(R.id.menu_schedule).performClick()
        StartRun.settle()
        return home
    }

    /** Taps the schedule list's item showing [text] and waits for the card to show it. */
    fun openCard(home: HomeActivity, text: String) {
        JobUi.tapText(home.window.decorView, text)
        JobUi.shown<cyvizo.worker.ui.schedule.jobcard.ScheduleDetailsFragment>(home)
        StartRun.settle()
    }

    /** Clicks the view [id] inside the visible fragment of [type] (waiting for it to show). */
    fun <T : Fragment> click(home: HomeActivity, type: Class<T>, id: Int) {
        val f = StartRun.waitFor { JobUi.find(home.supportFragmentManager.fragments) { type.isInstance(it) && it.isVisible } }
        f.requireView().findViewById<View>(id)!!.performClick()
        StartRun.settle()
    }
}
