/*
 * Runs each profile-menu path from a logged-in launch. setUp logs in, gives the user a location in
 * the state, starts from the launcher and opens the profile tab, keeping what that first opening
 * returned. Each test taps views by id through JobUi. It checks the outcome in AppPreferences, the
 * state, the started intents or the server's request log. The about screen is Compose, so its
 * texts and click actions are read from the semantics trees that nodes collects, not from
 * TextViews.
 */
package cyvizo.worker.settings

import android.app.Application
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import cyvizo.worker.AppPreferences
import cyvizo.worker.JobUi
import cyvizo.worker.R
import cyvizo.worker.StandInRun
import cyvizo.worker.StartRun
import cyvizo.worker.compose.ComposeActivity
import cyvizo.worker.ui.auth.LoginRootActivity
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.ui.profile.ProfileRootFragment
import cyvizo.worker.ui.profile.SupportFragment
import cyvizo.worker.ui.profile.promo.OpenTelegramBottomDialogFragment
import cyvizo.worker.ui.profile.referral.ReferralFragment
import cyvizo.worker.ui.settings.DarkLightModeBottomFragment
import cyvizo.worker.ui.settings.ProfileSettingsFragment
import cyvizo.worker.ui.settings.deleteprofile.confirm.ConfirmDeleteProfileFragment
import cyvizo.worker.ui.settings.deleteprofile.delete.DeleteProfileFragment
import cyvizo.worker.ui.settings.deleteprofile.successdelete.SuccessProfileDeletedFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** From the profile tab: J33 settings (theme, logout, delete account), J31 referral, J32 support, J34 about. */
@RunWith(RobolectricTestRunner::class)
class ProfileMenuTest : StandInRun() {

    private val phone = "+7 900 555-02-02"
    private lateinit var home: HomeActivity
    /**
     * What JobUi.openTab returned on the first opening of the profile tab; the support test
     * expects the Telegram bot sheet here.
     */
    private var firstSheet: DialogFragment? = null

    @Before
    fun setUp() {
        StartRun.logIn(phone)
        // Sets the user's location field in the state before the app starts.
        state.userByPhone(phone)!!.fields["location"] = mapOf("coordinates" to listOf(37.6186, 55.7601))
        home = StartRun.startFromLauncher().last() as HomeActivity
        firstSheet = JobUi.openTab(home, R.id.menu_profile)
    }

    /**
     * Looks up the shown profile fragment at each call instead of keeping a view, because tests
     * come back to it from other screens.
     */
    private fun profile() = JobUi.shown<ProfileRootFragment>(home).requireView()

    private fun openSettings(): View {
        JobUi.tap(profile().findViewById(R.id.img_profile_settings))
        return JobUi.shown<ProfileSettingsFragment>(home).requireView()
    }

    /**
     * Fetched from Koin at each use, so the value read is the app's own AppPreferences instance.
     */
    private val preferences get() = GlobalContext.get().get<AppPreferences>()

    @Test
    fun darkThemeIsKeptInPreferences() {
        JobUi.tap(openSettings().findViewById(R.id.ll_card_dark_light_mode))
        val sheet = JobUi.shown<DarkLightModeBottomFragment>(home)
        JobUi.tap(sheet.requireView().findViewById(R.id.card_select_dark))
        sheet.dismiss()
        StartRun.settle()
        assertEquals(AppPreferences.DayNightMode.NIGHT, preferences.getDayNightMode())
    }

    @Test
    fun logoutReturnsToTheLoginScreen() {
        JobUi.tap(openSettings().findViewById(R.id.btn_logout))
        // getLatestDialog gives the last dialog created; the isShowing check waits until that
        // dialog is on screen.
        val dialog = StartRun.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // The dialog's title holds the button's words too, so the button is the view with exactly them.
        JobUi.tap(JobUi.findView(dialog.window!!.decorView) { it is TextView && it.text.toString() == home.getString(R.string.btn_logout) }!!)
        // Logout lands on LoginRootActivity and leaves the stored token empty.
        assertTrue(JobUi.follow(home) is LoginRootActivity)
        assertEquals("", preferences.getToken())
    }

    @Test
    fun deletingTheAccountReachesTheStandInAndEndsTheSession() {
        JobUi.tap(openSettings().findViewById(R.id.btn_delete_profile))
        JobUi.tap(JobUi.shown<ConfirmDeleteProfileFragment>(home).requireView().findViewById(R.id.btnDeleteProfile))
        JobUi.tap(JobUi.shown<DeleteProfileFragment>(home).requireView().findViewById(R.id.btnSendRequest))
        val done = JobUi.shown<SuccessProfileDeletedFragment>(home).requireView()
        // Deleting the account removes the user from the state, so userByPhone finds none.
        assertNull(state.userByPhone(phone))
        // The stand-in refuses the token now: the next call (the notifications list) logs out to the login screen.
        JobUi.tap(done.findViewById(R.id.btn_back_to_profile))
        JobUi.tap(profile().findViewById(R.id.btn_notifications))
        // Waits for an intent whose component is LoginRootActivity among those started from home.
        StartRun.waitFor { shadowOf(home).nextStartedActivity?.takeIf { it.component?.className == LoginRootActivity::class.java.name } }
        assertEquals("", preferences.getToken())
    }

    @Test
    fun referralSharesTheUsersLink() {
        JobUi.tap(profile().findViewById(R.id.btn_referral_program))
        JobUi.tap(JobUi.shown<ReferralFragment>(home).requireView().findViewById(R.id.btnShareLink))
        // The share goes through a chooser started from the application context; its EXTRA_INTENT
        // carries the ACTION_SEND intent.
        val chooser = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text must contain /r/ followed by the user's id in the state.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("/r/" + state.userByPhone(phone)!!.id))
    }

    @Test
    fun supportOpensTheTelegramLinkAndTheBotIsOfferedOnce() {
        assertTrue(firstSheet is OpenTelegramBottomDialogFragment)
        home.findViewById<View>(R.id.menu_home).performClick()
        // After leaving to home and coming back, openTab returns null, so the bot sheet is offered
        // only on the first opening.
        assertNull(JobUi.openTab(home, R.id.menu_profile))
        JobUi.tap(profile().findViewById(R.id.btn_support))
        JobUi.tap(JobUi.shown<SupportFragment>(home).requireView().findViewById(R.id.support_telegram))
        // The support item starts an ACTION_VIEW intent whose data is a Telegram link.
        val view = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertTrue(view.data.toString(), view.data.toString().startsWith("https://t.me/"))
    }

    @Test
    fun aboutOpensTheComposeScreenAndTheUserAgreementComesFromTheStandIn() {
        JobUi.tap(profile().findViewById(R.id.btn_about_application))
        val about = JobUi.follow(home) as ComposeActivity
        // The about screen shows the version text, and the next check finds the release of the
        // running Android.
        assertTrue(texts(about.window.decorView).any { it.contains("2.8.0") })
        assertTrue(texts(about.window.decorView).contains("Android ${Build.VERSION.RELEASE}"))

        val agreement = about.getString(R.string.about_user_agreement)
        // Finds the first node whose own texts include the agreement label. It then climbs from
        // that node through its parents to the nearest one with OnClick and invokes that action
        // directly. generateSequence starts at the node itself, so a clickable label is used as it
        // is.
        nodes(about.window.decorView).first { node -> agreement in texts(node) }
            .let { generateSequence(it) { n -> n.parent }.first { n -> n.config.contains(SemanticsActions.OnClick) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // server.requests holds each call as "METHOD path"; the agreement screen must issue this
        // GET.
        StartRun.waitFor { server.requests.firstOrNull { it == "GET /legals/userAgreement" } }
        StartRun.settle()
        val shown = texts(about.window.decorView)
        assertTrue(shown.toString(), shown.contains(about.getString(R.string.user_agreement)))
        // Once the agreement text shows, the version text is gone, so the about content was
        // replaced.
        assertFalse(shown.any { it.contains("2.8.0") })
    }

    /**
     * Reads only a node's own Text values; a node without any gives an empty list.
     */
    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The texts of the Compose screen's semantics tree. */
    private fun texts(view: View): List<String> = nodes(view).flatMap(::texts)

    /**
     * Collects every Compose semantics node in a view tree. A ViewRootForTest yields its unmerged
     * nodes in depth-first pre-order, a ViewGroup is searched child by child, and any other view
     * gives an empty list.
     */
    private fun nodes(view: View): List<SemanticsNode> {
        if (view is ViewRootForTest) {
            val out = ArrayList<SemanticsNode>()
            fun walk(node: SemanticsNode) {
                out += node
                node.children.forEach(::walk)
            }
            // The unmerged tree keeps each text on its own node, so the label can be found before
            // the code climbs to a clickable parent.
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
            return out
        }
        return (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { nodes(g.getChildAt(it)) } }.orEmpty()
    }
}
