/*
 * Seeds two notifications on the backend, opens the inbox from the profile tab and reads them one
 * at a time. After each read it checks the stored flag and the unread badge. A read notification
 * is stored with deleted set to true, and the badge counts the rest: 2, then 1, then nothing.
 */
package cyvizo.worker.profile

import cyvizo.worker.JobUi.shown
import cyvizo.worker.JobUi.tap
import cyvizo.worker.JobUi.tapText
import cyvizo.worker.JobUi.texts
import cyvizo.worker.R
import cyvizo.worker.ui.profile.notifications.NotificationListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J23: the profile tab's notifications button opens the inbox; a tapped notification is marked read. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest : ProfileTab() {

    @Test
    fun theInboxListsTheStandInsNotificationsAndATappedOneIsMarkedRead() {
        state.notify(user, "Documents checked", "Your passport is approved")
        state.notify(user, "New shifts nearby", "Three shifts near your home")
        val profile = openProfile()
        val button = profile.requireView().findViewById<android.view.View>(R.id.btn_notifications)
        // Badge text 2, counting both unread notifications, must appear before the inbox is
        // opened.
        eventually { texts(button).firstOrNull { it == "2" } }

        tap(button)
        val inbox = shown<NotificationListFragment>(home).requireView()
        eventually { texts(inbox).takeIf { it.containsAll(listOf("Documents checked", "New shifts nearby")) } }
        tapText(inbox, "Documents checked")

        eventually { user.notifications.firstOrNull { it["title"] == "Documents checked" && it["deleted"] == true } }
        // Reading one leaves the other's deleted flag false.
        assertEquals(listOf(false), user.notifications.filter { it["title"] == "New shifts nearby" }.map { it["deleted"] })
        // The profile's badge under the inbox now counts the one left unread.
        eventually { button.findViewById<android.widget.TextView>(R.id.txt_bubble_count).text.toString().takeIf { it == "1" } }
        // Once the other is read too, the badge goes.
        tapText(inbox, "New shifts nearby")
        eventually { user.notifications.firstOrNull { it["title"] == "New shifts nearby" && it["deleted"] == true } }
        // Back returns to the profile hub, whose button is read again; with nothing unread, no
        // text 1 remains in it.
        @Suppress("DEPRECATION") home.onBackPressed()
        eventually { texts(shown<cyvizo.worker.ui.profile.ProfileRootFragment>(home).requireView().findViewById(R.id.btn_notifications)).takeIf { "1" !in it } }
    }
}
