package cyvizo.worker.schedule

import cyvizo.worker.R
import cyvizo.worker.JobUi
import cyvizo.worker.StandInRun
import cyvizo.worker.StartRun
import cyvizo.worker.ui.schedule.child.ScheduleChildFragment
import cyvizo.worker.ui.schedule.jobcard.ScheduleDetailsFragment
import cyvizo.worker.ui.schedule.jobcard.instructions.InstructionDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J10 and J11: the schedule tab lists the booked shifts; the card shows the banner its status calls for, "on my way" and the instructions. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ScheduleListTest : StandInRun() {

    @Test
    fun scheduleTabListsTheBookedShifts() {
        ShiftRun.book(state, 30, title = "Morning shift")
        ShiftRun.book(state, 60, title = "Evening shift")
        val home = ShiftRun.openScheduleTab()
        JobUi.shown<ScheduleChildFragment>(home)
        StartRun.waitFor { StartRun.visibleTexts(home).takeIf { "Evening shift" in it } }
        assertTrue(StartRun.visibleTexts(home).toString(), "Morning shift" in StartRun.visibleTexts(home))
        // The empty-list message goes with its empty view.
        assertFalse(home.getString(R.string.all_schedules_description) in StartRun.visibleTexts(home))
    }

    @Test
    fun onMyWayFromTheCardReachesTheStandIn() {
        val shift = ShiftRun.book(state, 5)
        val home = ShiftRun.openScheduleTab()
        ShiftRun.openCard(home, "Shift on the square")
        assertTrue(home.getString(R.string.btn_check_book_deadline) in StartRun.visibleTexts(home))
        ShiftRun.click(home, ScheduleDetailsFragment::class.java, R.id.btnUniversalBlockRight)
        StartRun.waitFor { shift.status.takeIf { it == "going" } }
        // The card now shows the way to the place, with the instructions for the start.
        StartRun.waitFor { StartRun.visibleTexts(home).firstOrNull { it.startsWith("Когда придёте") } }
        // This state has no buttons: the previous state's button goes with the button row.
        assertFalse(home.getString(R.string.btn_check_book_deadline) in StartRun.visibleTexts(home))
        ShiftRun.click(home, ScheduleDetailsFragment::class.java, R.id.txtLinkHowToStartJob)
        JobUi.shown<InstructionDetailFragment>(home)
        assertEquals("going", shift.status)
    }
}
