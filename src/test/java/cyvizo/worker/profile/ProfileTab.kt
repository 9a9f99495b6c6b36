package cyvizo.worker.profile

import android.view.View
import android.widget.TextView
import backend.User
import cyvizo.worker.JobUi
import cyvizo.worker.R
import cyvizo.worker.StandInRun
import cyvizo.worker.StartRun
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.ui.profile.ProfileRootFragment
import org.junit.Before

/**
 * The path the profile jobs share: the stand-in (StandInRun), a logged-in user, the launcher,
 * then the profile tab on the bottom bar.
 */
abstract class ProfileTab : StandInRun() {

    protected lateinit var user: User
    protected lateinit var home: HomeActivity

    @Before
    fun logIn() {
        user = JobUi.me(state)
    }

    /** The launcher, then a tap on the profile tab; returns the profile hub once it shows. */
    protected fun openProfile(): ProfileRootFragment {
        home = StartRun.startFromLauncher().last() as HomeActivity
        home.findViewById<View>(R.id.menu_profile).performClick()
        StartRun.settle()
        return JobUi.shown(home)
    }

    /** waitFor, failing with the fragments and texts on screen. */
    protected fun <T> eventually(value: () -> T?): T = try {
        StartRun.waitFor(value = value)
    } catch (e: IllegalStateException) {
        throw AssertionError("on screen: " + home.supportFragmentManager.fragments.map {
            it.javaClass.simpleName + (if (it.isResumed) "*" else "")
        } + " " + StartRun.visibleTexts(home), e)
    }

    /** Taps the profile's document tile that names the group (the tile's card takes the tap). */
    protected fun tapTile(profile: View, name: String) {
        val tile = eventually {
            JobUi.findView(profile) { it.findViewById<View>(R.id.btnDocument) != null && it.findViewById<View>(R.id.txtDocName) != null &&
                (it.findViewById<View>(R.id.txtDocName) as TextView).text.contains(name) }
        }
        JobUi.tap(tile.findViewById(R.id.btnDocument))
    }
}
