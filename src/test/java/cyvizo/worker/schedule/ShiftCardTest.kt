/*
 * Each test books a shift through ShiftRun, opens the schedule tab and the card, and taps views by
 * id inside the visible fragment. It then waits until the shift object in the state reaches the
 * expected status or field. Before tapping, the geolocation test grants location permissions and
 * pushes a position into ApplicationLocationManager. The listener test reads that manager's
 * private listener set by reflection. The same right-button id drives check-in, check-out and
 * review below, because the card's buttons change meaning with the shift's status.
 */
package cyvizo.worker.schedule

import android.Manifest
import android.widget.EditText
import android.widget.SeekBar
import androidx.test.core.app.ApplicationProvider
import cyvizo.worker.R
import cyvizo.worker.JobUi
import cyvizo.worker.StandInRun
import cyvizo.worker.StartRun
import cyvizo.worker.data.location.ApplicationLocationManager
import cyvizo.worker.ui.schedule.jobcard.ScheduleDetailsFragment
import cyvizo.worker.ui.schedule.states.cancel.StartCancellationFlowFragment
import cyvizo.worker.ui.schedule.states.cancel.SuccessCancelJobForNonBlockedFragment
import cyvizo.worker.ui.schedule.states.delayed.DelayedJobFragment
import cyvizo.worker.ui.schedule.states.review.SendJobReviewFragment
import cyvizo.worker.ui.view.RatingBarView
import cyvizo.worker.data.location.AppLatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J12 to J16: what the booked shift's card leads to, from the schedule tab, reaching the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ShiftCardTest : StandInRun() {

    /**
     * The card's fragment class, so that ShiftRun.click finds the visible ScheduleDetailsFragment
     * before it clicks.
     */
    private val card = ScheduleDetailsFragment::class.java

    @Test
    fun checkInAndOutByGeolocation() {
        val shift = ShiftRun.book(state, 0)
        // Permissions are granted before the card opens, so the position reported below can reach
        // it.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = ShiftRun.openScheduleTab()
        ShiftRun.openCard(home, "Shift on the square")
        // Reports the job's own latitude and longitude, so this check-in happens at the workplace;
        // ShiftRulesTest shows the far case.
        ApplicationLocationManager.notifyLocationChanged(AppLatLng(shift.job.lat, shift.job.lon, 0f))
        StartRun.settle()
        ShiftRun.click(home, card, R.id.btnUniversalBlockRight)
        // The status can change before the card does, so the test also waits for the in-progress
        // text; otherwise the second tap could hit the old button.
        StartRun.waitFor { shift.status.takeIf { it == "inprogress" } }
        StartRun.waitFor { StartRun.visibleTexts(home).takeIf { "Осталось работать" in it } }
        // On the in-progress card, the same button checks out and completes the shift.
        ShiftRun.click(home, card, R.id.btnUniversalBlockRight)
        StartRun.waitFor { shift.status.takeIf { it == "completed" } }
    }

    @Test
    fun lateReportReachesTheStandIn() {
        val shift = ShiftRun.book(state, 0)
        val home = ShiftRun.openScheduleTab()
        ShiftRun.openCard(home, "Shift on the square")
        // Waits for the coordinator line, built from the brand name, so the card has its data
        // before the left button is tapped.
        StartRun.waitFor { JobUi.findText(home.window.decorView, "Coordinator " + shift.job.brand.name) }
        ShiftRun.click(home, card, R.id.btnUniversalBlockLeft)
        val late = JobUi.shown<DelayedJobFragment>(home).requireView()
        // Progress 10 must come out as a delay of 15 minutes in the assertion below.
        late.findViewById<SeekBar>(R.id.seekBarDelayed).progress = 10
        late.findViewById<EditText>(R.id.edtReasonOfDelayedJob).setText("Traffic jam")
        late.findViewById<android.view.View>(R.id.btnDelayJobConfirm).performClick()
        // delay stays null until the report is stored, so waitFor returns once it is set.
        StartRun.waitFor { shift.delay }
        assertEquals("delayed" to "Traffic jam", shift.status to shift.delayReason)
        assertEquals(15, shift.delay)
        JobUi.shown<ScheduleDetailsFragment>(home)
    }

    @Test
    fun gpsSwitchedOnAndOffKeepsOneListenerTillTheCardCloses() {
        ShiftRun.book(state, 5)
        val home = ShiftRun.openScheduleTab()
        // The set object is read once, so the size checks below rely on the manager keeping this
        // same set.
        val listeners = ApplicationLocationManager::class.java.getDeclaredField("geoStateListeners")
            .apply { isAccessible = true }.get(ApplicationLocationManager) as Set<*>
        val before = listeners.size
        ShiftRun.openCard(home, "Shift on the square")
        repeat(3) {
            // For it = 0, 1, 2, it % 2 == 0 gives true, false, true, so GPS goes on, off, on; no
            // toggle may add a listener.
            ApplicationLocationManager.notifyLocationStateChanged(it % 2 == 0)
            StartRun.settle()
        }
        // Exactly one more listener than before the card opened.
        assertEquals(before + 1, listeners.size)
        // Closing the card must remove its listener again.
        @Suppress("DEPRECATION") home.onBackPressed()
        StartRun.settle()
        assertEquals(before, listeners.size)
    }

    @Test
    fun aConfirmedShiftsActButtonShowsNoQrIconLeftFromTheCompletedState() {
        // Starts ten hours in the past, is completed and has a checkout QR, so the left button
        // first shows a start drawable, at index 0.
        val shift = ShiftRun.book(state, -10, status = "completed").apply { qrType = "checkout" }
        val home = ShiftRun.openScheduleTab()
        ShiftRun.openCard(home, "Shift on the square")
        val left = JobUi.shown<ScheduleDetailsFragment>(home).requireView().findViewById<android.widget.Button>(R.id.btnUniversalBlockLeft)
        // Waits for that icon, so the null check at the end proves it was removed rather than
        // never set.
        StartRun.waitFor { left.compoundDrawables[0] }
        // Changes the status directly in the state, under its lock, without any UI action.
        synchronized(state) { shift.status = "confirmed" }
        // The text switching to btn_act marks that the card has picked up the confirmed status; 40
        // allows time for that.
        StartRun.waitFor(40) { left.takeIf { it.text == home.getString(R.string.btn_act) } }
        assertEquals(null, left.compoundDrawables[0])
    }

    @Test
    fun cancelWithReasonShowsTheSuccessScreen() {
        val shift = ShiftRun.book(state, 5)
        val home = ShiftRun.openScheduleTab()
        ShiftRun.openCard(home, "Shift on the square")
        ShiftRun.click(home, card, R.id.buttonCancelJob)
        // cancelOption2 is stored as the failure reason "Нашёл другую подработку", checked below.
        ShiftRun.click(home, StartCancellationFlowFragment::class.java, R.id.cancelOption2)
        ShiftRun.click(home, StartCancellationFlowFragment::class.java, R.id.btnCancelJob)
        StartRun.waitFor { shift.status.takeIf { it == "cancelled" } }
        assertEquals("Нашёл другую подработку", shift.failureReason)
        val done = JobUi.shown<SuccessCancelJobForNonBlockedFragment>(home).requireView()
        val similar = done.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvMorePropositionsInCancel)
        // The success screen's list of similar offers must fill with at least one item.
        StartRun.waitFor { similar.adapter?.itemCount?.takeIf { it > 0 } }
    }

    @Test
    fun finishedShiftIsRated() {
        // A completed shift from ten hours ago, for which the right button opens the review
        // screen.
        val shift = ShiftRun.book(state, -10, status = "completed")
        val home = ShiftRun.openScheduleTab()
        ShiftRun.openCard(home, "Shift on the square")
        ShiftRun.click(home, card, R.id.btnUniversalBlockRight)
        val review = JobUi.shown<SendJobReviewFragment>(home).requireView()
        val stars = review.findViewById<RatingBarView>(R.id.review_ratingBar)
        // Child 3 is the fourth star, so the rating sent is 4.
        stars.getChildAt(3).performClick()
        StartRun.settle()
        // The review screen's text field has the id edt_reason_of_delayed_job.
        review.findViewById<EditText>(R.id.edt_reason_of_delayed_job).setText("Friendly team")
        StartRun.settle()
        review.findViewById<android.view.View>(R.id.btn_sent_review).performClick()
        StartRun.waitFor { shift.reviewRating }
        assertEquals(4 to "Friendly team", shift.reviewRating to shift.reviewText)
        JobUi.shown<ScheduleDetailsFragment>(home)
    }
}
