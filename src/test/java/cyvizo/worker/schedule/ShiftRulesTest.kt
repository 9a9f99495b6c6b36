/*
 * Checks two rules of the card against the state. A check-in with 0.1 added to the latitude leaves
 * the shift in checkingin and shows the not-confirmed text. After the exact position is reported,
 * the same button starts the shift. Choosing the free-text cancel option keeps the cancel button
 * disabled until its field holds text. The state then stores both the option's label and the typed
 * text.
 */
package cyvizo.worker.schedule

import android.Manifest
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import cyvizo.worker.R
import cyvizo.worker.JobUi
import cyvizo.worker.StandInRun
import cyvizo.worker.StartRun
import cyvizo.worker.data.location.AppLatLng
import cyvizo.worker.data.location.ApplicationLocationManager
import cyvizo.worker.ui.schedule.jobcard.ScheduleDetailsFragment
import cyvizo.worker.ui.schedule.states.cancel.StartCancellationFlowFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rules the shift's card rests on: check-in far from the workplace awaits confirmation, a free-text cancel reason needs text. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ShiftRulesTest : StandInRun() {

    @Test
    fun checkInFarFromTheWorkplaceAwaitsConfirmationThenStartsNearIt() {
        // Starts this hour, so the card offers check-in right away.
        val shift = ShiftRun.book(state, 0)
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = ShiftRun.openScheduleTab()
        ShiftRun.openCard(home, "Shift on the square")
        // 0.1 added to the latitude is about 11 km north of the job, which the card treats as far
        // from the workplace.
        ApplicationLocationManager.notifyLocationChanged(AppLatLng(shift.job.lat + 0.1, shift.job.lon, 0f))
        StartRun.settle()
        ShiftRun.click(home, ScheduleDetailsFragment::class.java, R.id.btnUniversalBlockRight)
        // The check-in is held in checkingin, awaiting confirmation, instead of starting the
        // shift.
        StartRun.waitFor { shift.status.takeIf { it == "checkingin" } }
        StartRun.waitFor { StartRun.visibleTexts(home).takeIf { home.getString(R.string.text_id_not_confirmed) in it } }
        // Once the job's exact position is reported, the same button's next tap starts the shift.
        ApplicationLocationManager.notifyLocationChanged(AppLatLng(shift.job.lat, shift.job.lon, 0f))
        StartRun.settle()
        ShiftRun.click(home, ScheduleDetailsFragment::class.java, R.id.btnUniversalBlockRight)
        StartRun.waitFor { shift.status.takeIf { it == "inprogress" } }
    }

    @Test
    fun otherReasonCancelsOnlyWithItsText() {
        val shift = ShiftRun.book(state, 5)
        val home = ShiftRun.openScheduleTab()
        ShiftRun.openCard(home, "Shift on the square")
        ShiftRun.click(home, ScheduleDetailsFragment::class.java, R.id.buttonCancelJob)
        // cancelOption7 is the free-text reason, stored as "Другая причина".
        ShiftRun.click(home, StartCancellationFlowFragment::class.java, R.id.cancelOption7)
        val screen = JobUi.fragment<StartCancellationFlowFragment>(home)!!.requireView()
        val cancel = screen.findViewById<View>(R.id.btnCancelJob)
        // The button turns enabled right after setText, with no settle between them, so the text
        // change itself enables it.
        assertFalse(cancel.isEnabled)
        screen.findViewById<EditText>(R.id.edtReasonOfCancelJob).setText("Moving house")
        assertTrue(cancel.isEnabled)
        cancel.performClick()
        StartRun.waitFor { shift.status.takeIf { it == "cancelled" } }
        // failureReason holds the option's label, and failureReasonText holds what was typed.
        assertEquals("Другая причина" to "Moving house", shift.failureReason to shift.failureReasonText)
    }
}
