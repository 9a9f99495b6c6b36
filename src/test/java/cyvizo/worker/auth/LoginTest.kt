/*
 * Drives the login screens as a user would, against the seeded BackendState that StandInRun
 * serves. Each test then checks the outcome on that state and in the Koin-held preferences.
 * requestCode is the shared start: launcher, phone, agreement, code request. Each test then reads
 * the code the server sent from state.codeSentTo and types it into the pin view. Before starting,
 * tests shape the server's user (location, accepted legals, role) or its codeMode, which decides
 * the screens that follow the code.
 */
package cyvizo.worker.auth

import android.view.View
import app.analytics.events.ReportType
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import cyvizo.worker.AppPreferences
import cyvizo.worker.JobUi
import cyvizo.worker.R
import cyvizo.worker.StandInRun
import cyvizo.worker.StartRun
import cyvizo.worker.UserDataHolder
import cyvizo.worker.ui.auth.LoginRootActivity
import cyvizo.worker.ui.auth.phonecode.PhoneCodeFragment
import cyvizo.worker.ui.auth.smscode.SmsCodeFragment
import cyvizo.worker.ui.auth.start.StartAuthFragment
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.ui.home.map.HomeFragment
import cyvizo.worker.ui.legal.LegalNewDocumentsFragment
import cyvizo.worker.ui.onboarding.main.OnBoardingFragment
import cyvizo.worker.ui.onboarding.spec.SearchSpecFragment
import cyvizo.worker.ui.profile.ProfileRootFragment
import cyvizo.worker.ui.settings.ProfileSettingsFragment
import cyvizo.worker.ui.view.auth.ViewPinCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J02 log in by phone, J03 first-login onboarding, J30 accepting updated legal documents. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : StandInRun() {

    /**
     * Ten digits with no country code count as a full phone here, while six digits leave the send
     * button disabled.
     */
    private val phone = "9005550101"

    /** From the launcher: the phone typed, the agreement ticked, the code requested. */
    private fun requestCode(): LoginRootActivity {
        // No token is stored at this point, so the launcher always leads to LoginRootActivity.
        val login = StartRun.startFromLauncher().last() as LoginRootActivity
        val start = JobUi.shown<StartAuthFragment>(login).requireView()
        start.findViewById<EditText>(R.id.edtAuthPhone).setText(phone)
        // The agreement is ticked before sending, because the send button is enabled only with
        // both a full phone and the agreement.
        JobUi.tap(start.findViewById(R.id.llAgreement))
        JobUi.tap(start.findViewById(R.id.btnSendSms))
        return login
    }

    private fun enterCode(screen: View, code: String) {
        // Sets the whole code at once; settle then lets the check request and its answer run.
        screen.findViewById<ViewPinCode>(R.id.authInputCode).setText(code)
        StartRun.settle()
    }

    @Test
    fun smsCodeLogsInAndAWrongCodeShowsTheError() {
        val login = requestCode()
        val sms = JobUi.shown<SmsCodeFragment>(login).requireView()
        val sent = state.codeSentTo(phone)!!
        // Any code other than the sent one: "1001" when "1000" was sent, "1000" otherwise, so this
        // first try always fails.
        enterCode(sms, if (sent == "1000") "1001" else "1000")
        val error = sms.findViewById<TextView>(R.id.txtError)
        // The error shows only after the server answers, so the test waits for it.
        StartRun.waitFor { error.takeIf { it.isVisible } }
        assertEquals("Неверный код", error.text.toString())

        // The right code on the same screen then logs in. A first-time user goes on to onboarding,
        // and a token is stored.
        enterCode(sms, sent)
        JobUi.shown<OnBoardingFragment>(login)
        assertTrue(GlobalContext.get().get<AppPreferences>().getToken().isNotEmpty())
    }

    @Test
    fun firstLoginOnboardingStoresNameCitizenshipLocationAndSpecs() {
        val login = requestCode()
        enterCode(JobUi.shown<SmsCodeFragment>(login).requireView(), state.codeSentTo(phone)!!)
        val onboarding = JobUi.shown<OnBoardingFragment>(login).requireView()

        onboarding.findViewById<EditText>(R.id.edtName).setText("Ivan")
        // Choosing Kazakhstan is what is asserted below as citizenship "kz".
        JobUi.tapText(onboarding, login.getString(R.string.app_country_kazakhstan))
        val location = onboarding.findViewById<AutoCompleteTextView>(R.id.edtOnBoardingSearchLocation)
        location.setText("Kazan")
        // Location suggestions arrive later, so the test waits for the adapter to have any item
        // and then picks position 0 through the listener.
        StartRun.waitFor { location.adapter.count.takeIf { it > 0 } }
        location.onItemClickListener.onItemClick(null, location, 0, 0)
        StartRun.settle()

        JobUi.tap(onboarding.findViewById(R.id.edtSpec))
        val specs = JobUi.shown<SearchSpecFragment>(login).requireView()
        JobUi.tapText(specs, "Courier")
        JobUi.tap(specs.findViewById(R.id.btnSelect))
        // Waits for onboarding to show again before pressing send on the onboarding view found
        // earlier.
        JobUi.shown<OnBoardingFragment>(login)
        JobUi.tap(onboarding.findViewById(R.id.btnSendRequest))

        // Sending the form starts HomeActivity, and the server's user then holds every onboarding
        // field.
        val home = JobUi.follow(login) as HomeActivity
        val user = state.userByPhone(phone)!!
        assertEquals("Ivan", user.fields["firstname"])
        assertEquals("kz", user.fields["citizenship"])
        assertEquals(mapOf("coordinates" to listOf(49.106414, 55.796127)), user.fields["location"])
        assertEquals(listOf("courier"), user.fields["spec"])
        // the specialities' report is sent under its own kind: the profession-added event can still be sent once
        assertFalse(ReportType.ONBOARDING_PROFESSION_ADDED in GlobalContext.get().get<AppPreferences>().sentEvents)
        assertTrue(JobUi.find(home.supportFragmentManager.fragments) { it is HomeFragment } != null)
    }

    @Test
    fun knownUserByCallCodeLandsOnHomeAndAcceptsTheNewLegalDocuments() {
        // With a location already on the server, this user goes straight to HomeActivity after the
        // code, with no onboarding.
        state.user(phone).fields["location"] = mapOf("coordinates" to listOf(37.6186, 55.7601))
        // In call mode the app shows PhoneCodeFragment instead of SmsCodeFragment.
        state.codeMode = "call"
        val login = requestCode()
        enterCode(JobUi.shown<PhoneCodeFragment>(login).requireView(), state.codeSentTo(phone)!!)

        val home = JobUi.follow(login) as HomeActivity
        val legal = JobUi.shown<LegalNewDocumentsFragment>(home).requireView()
        JobUi.tap(legal.findViewById(R.id.btnAcceptDocuments))
        // Waits until the server holds as many accepted documents as it has legals, then checks
        // that the two maps are equal.
        StartRun.waitFor { state.userByPhone(phone)!!.acceptedLegals.takeIf { it.size == state.legals.size } }
        assertEquals(state.legals.toMap(), state.userByPhone(phone)!!.acceptedLegals)
        JobUi.shown<HomeFragment>(home)
    }

    @Test
    fun loggingOutForgetsTheUserWhoLoggedInByCode() {
        val user = state.user(phone)
        user.fields["location"] = mapOf("coordinates" to listOf(37.6186, 55.7601))
        // Accepting every legal document beforehand keeps LegalNewDocumentsFragment from covering
        // the tabs, as in StartRun.logIn.
        user.acceptedLegals.putAll(state.legals)
        val login = requestCode()
        enterCode(JobUi.shown<SmsCodeFragment>(login).requireView(), state.codeSentTo(phone)!!)
        val home = JobUi.follow(login) as HomeActivity
        val holder = GlobalContext.get().get<UserDataHolder>()
        assertEquals(user.id, holder.getUserId())

        // openTab also closes the one-time bottom sheet shown on first leaving the home tab.
        JobUi.openTab(home, R.id.menu_profile)
        JobUi.tap(JobUi.shown<ProfileRootFragment>(home).requireView().findViewById(R.id.img_profile_settings))
        JobUi.tap(JobUi.shown<ProfileSettingsFragment>(home).requireView().findViewById(R.id.btn_logout))
        val dialog = StartRun.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // The confirmation is a dialog in its own window, so its logout button is found by text
        // under the dialog's decor view.
        JobUi.tap(JobUi.findView(dialog.window!!.decorView) { it is TextView && it.text.toString() == home.getString(R.string.btn_logout) }!!)
        assertTrue(JobUi.follow(home) is LoginRootActivity)
        // Logging out clears the user id held in UserDataHolder as well as leaving for the login
        // screen.
        assertNull(holder.getUserId())
    }

    @Test
    fun theCodeCanBeRequestedOnlyWithAFullPhoneAndTheAgreement() {
        val login = StartRun.startFromLauncher().last() as LoginRootActivity
        val start = JobUi.shown<StartAuthFragment>(login).requireView()
        // The enabled state is read from the inner btnLoading, not the outer btnSendSms view.
        val send = start.findViewById<View>(R.id.btnSendSms).findViewById<View>(R.id.btnLoading)
        start.findViewById<EditText>(R.id.edtAuthPhone).setText("900555")
        // Each tap on llAgreement toggles it: this one ticks the agreement, and the later tap
        // unticks it.
        JobUi.tap(start.findViewById(R.id.llAgreement))
        // Six digits are not a full phone, so the button stays disabled even with the agreement
        // ticked.
        assertFalse(send.isEnabled)
        start.findViewById<EditText>(R.id.edtAuthPhone).setText(phone)
        assertTrue(send.isEnabled)
        JobUi.tap(start.findViewById(R.id.llAgreement))
        assertFalse(send.isEnabled)
    }

    @Test
    fun theAgreementOpenedFromTheLoginScreenIsShownAgainAfterTheScreenIsRecreated() {
        // Built directly, not from the launcher, so no server login is involved.
        val login = org.robolectric.Robolectric.buildActivity(LoginRootActivity::class.java).setup()
        val agreement = JobUi.shown<StartAuthFragment>(login.get()).requireView().findViewById<TextView>(R.id.txtLoginIAgreeTos)
        (agreement.text as android.text.Spanned).getSpans(0, agreement.text.length, android.text.style.ClickableSpan::class.java)
            .first().onClick(agreement)
        // Lets the opened agreement attach as a child of StartAuthFragment before the activity is
        // recreated.
        StartRun.settle()
        // Recreating destroys and rebuilds the activity; the agreement dialog must then come back
        // as StartAuthFragment's only child.
        login.recreate()
        StartRun.settle()
        val start = JobUi.shown<StartAuthFragment>(login.get())
        assertTrue(start.childFragmentManager.fragments.single() is cyvizo.worker.ui.home.jobs.reservation.FullScreenViewDialog)
    }

    @Test
    fun aNonWorkerIsRefusedAndNoSessionIsKept() {
        // A role other than worker makes the login end in refusal.
        state.user(phone).role = "client"
        val login = requestCode()
        enterCode(JobUi.shown<SmsCodeFragment>(login).requireView(), state.codeSentTo(phone)!!)

        val dialog = StartRun.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(JobUi.findText(dialog.window!!.decorView, login.getString(R.string.auth_input_phone_number_illegal_worker_warning)) != null)
        // The refusal leaves the login screen open, and the empty token and null user show that no
        // session was stored.
        assertFalse(login.isFinishing)
        assertEquals("", GlobalContext.get().get<AppPreferences>().getToken())
        assertNull(GlobalContext.get().get<AppPreferences>().getUser())
    }
}
