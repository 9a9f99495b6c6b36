package cyvizo.worker.profile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.BackendState
import backend.StandInServer
import backend.User
import cyvizo.worker.AppPreferences
import cyvizo.worker.R
import cyvizo.worker.StartRun
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.ui.profile.ProfileRootFragment
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

/**
 * The path the profile jobs share: the stand-in with its own state, a logged-in user, the launcher,
 * then the profile tab on the bottom bar.
 */
abstract class ProfileTab {

    protected val state = BackendState().apply { seed() }
    private lateinit var server: StandInServer
    protected lateinit var user: User
    protected lateinit var home: HomeActivity

    @Before
    fun startServer() {
        server = StandInServer(state).start()
        StartRun.pointAppAt(server)
        StartRun.logIn("+7 900 123-45-67")
        user = state.userByToken(GlobalContext.get().get<AppPreferences>().getToken())!!
    }

    @After
    fun stopServer() {
        stopKoin()
        server.stop()
    }

    /** The launcher, then a tap on the profile tab; returns the profile hub once it shows. */
    protected fun openProfile(): ProfileRootFragment {
        home = StartRun.startFromLauncher().last() as HomeActivity
        home.findViewById<View>(R.id.menu_profile).performClick()
        return shown()
    }

    protected inline fun <reified T : Fragment> shown(): T = eventually {
        StartRun.settle()
        home.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.isResumed && it.view != null }
    }

    /** waitFor, failing with the fragments and texts on screen. */
    protected fun <T> eventually(value: () -> T?): T = try {
        StartRun.waitFor(value = value)
    } catch (e: IllegalStateException) {
        throw AssertionError("on screen: " + home.supportFragmentManager.fragments.map {
            it.javaClass.simpleName + (if (it.isResumed) "*" else "")
        } + " " + StartRun.visibleTexts(home), e)
    }

    /** A tap lands on the view or, where a custom view hands its listener on, the inner view that holds it. */
    protected fun tap(view: View) {
        press(view)
        StartRun.settle()
    }

    protected fun press(view: View) {
        (find(view) { it.hasOnClickListeners() } ?: view).performClick()
    }

    /** Taps the clickable view that holds the text (the text itself or its row). */
    protected fun tapText(root: View, text: String) {
        var v: View? = eventually { find(root) { it is TextView && it.text.toString() == text } }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        tap(v ?: throw AssertionError("nothing clickable holds $text"))
    }

    /** Taps the profile's document tile that names the group (the tile's card takes the tap). */
    protected fun tapTile(profile: View, name: String) {
        val tile = eventually {
            find(profile) { it.findViewById<View>(R.id.btnDocument) != null && it.findViewById<View>(R.id.txtDocName) != null &&
                (it.findViewById<View>(R.id.txtDocName) as TextView).text.contains(name) }
        }
        tap(tile.findViewById(R.id.btnDocument))
    }

    protected fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        find(root) { if (it is TextView && it.isShown) out.add(it.text.toString()); false }
        return out
    }

    protected fun find(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }
}
