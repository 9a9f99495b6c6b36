/*
 * Exercises the profile hub's own data: the name and e-mail shown from the backend user, and a
 * SNILS number that is accepted, rejected by the form or refused by the backend. Each test opens
 * the profile, edits a field on a sub-screen, then checks the user's fields and the screen's texts
 * through eventually.
 */
package cyvizo.worker.profile

import android.widget.EditText
import android.widget.TextView
import cyvizo.worker.JobUi.shown
import cyvizo.worker.JobUi.tap
import cyvizo.worker.JobUi.press
import cyvizo.worker.JobUi.texts
import cyvizo.worker.R
import cyvizo.worker.StartRun.Companion.visibleTexts
import cyvizo.worker.ui.profile.email.EditEmailFragment
import cyvizo.worker.ui.profile.documents.SnilsDocumentsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J20 profile hub and e-mail, J18 SNILS: from the launcher through the profile tab. */
@RunWith(RobolectricTestRunner::class)
class ProfileHubTest : ProfileTab() {

    @Test
    fun profileTabShowsTheStandInsProfileAndAnEmailChangeReachesIt() {
        user.fields["firstname"] = "Marina"
        val profile = openProfile()
        assertTrue(visibleTexts(home).contains("Marina"))

        tap(profile.requireView().findViewById(R.id.btn_email))
        val edit = shown<EditEmailFragment>(home).requireView()
        val field = edit.findViewById<EditText>(R.id.edtProfileEmail)
        field.setText("marina@example")
        // An address with no domain suffix keeps save disabled.
        assertFalse(edit.findViewById<android.view.View>(R.id.btnSaveProfile).isEnabled)
        field.setText("marina@example.com")
        tap(edit.findViewById(R.id.btnSaveProfile))

        assertEquals("marina@example.com", eventually { user.fields["email"] })
        // takeIf turns false into null, so eventually polls until the new address is visible.
        eventually { visibleTexts(home).contains("marina@example.com").takeIf { it } }
    }

    @Test
    fun aFullSnilsIsSavedAndShownAPartOfOneCannotBeSent() {
        val profile = openProfile()
        tapTile(profile.requireView(), "СНИЛС")
        val snils = shown<SnilsDocumentsFragment>(home).requireView()
        val field = snils.findViewById<EditText>(R.id.edtSnils)
        field.setText("112233")
        // Six digits keep save disabled; the eleven-digit number below is the one sent.
        assertFalse(snils.findViewById<android.view.View>(R.id.btnLoadSnils).isEnabled)
        field.setText("11223344595")
        tap(snils.findViewById(R.id.btnLoadSnils))

        assertEquals("11223344595", eventually { user.fields["snils"] })
        // The SNILS screen closes and the hub's tile, shown again, carries the number.
        eventually { texts(profile.requireView()).firstOrNull { "112-233-445 95" in it } }
    }

    @Test
    fun aSnilsTheServerRefusesIsNotStoredAndTheSnilsScreenShowsWhy() {
        val profile = openProfile()
        tapTile(profile.requireView(), "СНИЛС")
        val snils = shown<SnilsDocumentsFragment>(home)
        // Eleven digits, so the form lets it through; the refusal comes from the backend.
        snils.requireView().findViewById<EditText>(R.id.edtSnils).setText("11223344500")
        // No settling after the tap: the error snackbar is short-lived.
        press(snils.requireView().findViewById(R.id.btnLoadSnils))

        val message = eventually {
            snils.requireView().rootView.findViewById<TextView>(R.id.txtCustomSnackbarDescriptionText)?.takeIf { it.isShown }
        }
        assertEquals("Неверный СНИЛС", message.text.toString())
        assertNull(user.fields["snils"])
        // The SNILS screen is still resumed, so it did not close as it does after a successful
        // save.
        assertTrue(snils.isResumed)
    }
}
