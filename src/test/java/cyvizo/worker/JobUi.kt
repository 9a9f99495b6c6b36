package cyvizo.worker

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendState
import backend.User
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Acting on the screen as a user does, for the job tests. */
object JobUi {

    /** The activity the given one started, created and resumed. */
    fun follow(from: Activity): Activity {
        val next = StartRun.waitFor { shadowOf(from).nextStartedActivity }
        val activity = Robolectric.buildActivity(
            Class.forName(next.component!!.className).asSubclass(Activity::class.java), next
        ).setup().get()
        StartRun.settle()
        return activity
    }

    /**
     * Clicks a tab of the bottom bar. Leaving the home tab the first time offers the Telegram bot
     * once (a bottom sheet); it is closed here and returned.
     */
    fun openTab(home: FragmentActivity, tabId: Int): DialogFragment? {
        home.findViewById<View>(tabId).performClick()
        StartRun.settle()
        val sheet = find(home.supportFragmentManager.fragments) { it is DialogFragment && it.isAdded } as DialogFragment?
        sheet?.dismiss()
        StartRun.settle()
        return sheet
    }

    /** Waits until a fragment of the type is shown (at any depth) and returns it. */
    inline fun <reified T : Fragment> shown(activity: FragmentActivity, seconds: Long = 15): T =
        StartRun.waitFor(seconds) { fragment<T>(activity) }

    /** The shown fragment of the type (at any depth), if there is one now. */
    inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T? =
        find(activity.supportFragmentManager.fragments) { it is T && it.isVisible } as T?

    fun find(fragments: List<Fragment>, test: (Fragment) -> Boolean): Fragment? {
        for (f in fragments) {
            if (test(f)) return f
            if (f.isAdded) find(f.childFragmentManager.fragments, test)?.let { return it }
        }
        return null
    }

    /**
     * Taps the view as a finger does: the view itself or, for a compound view (a loading button's
     * inner card, a row's card), its clickable part (enabled).
     */
    fun tap(view: View) {
        press(view)
        StartRun.settle()
    }

    /** [tap] without letting the app settle afterwards. */
    fun press(view: View) {
        val target = findView(view) { it.hasOnClickListeners() } ?: error("nothing clickable in $view")
        check(target.isEnabled && target.isShown) { "$target is disabled or hidden" }
        target.performClick()
    }

    /** Taps the shown text (waiting for it), or the nearest clickable view holding it. */
    fun tapText(root: View, text: String) {
        var v: View? = StartRun.waitFor { findText(root, text) }
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: error("nothing clickable holds \"$text\"")).performClick()
        StartRun.settle()
    }

    /** The shown view whose text contains the given text. */
    fun findText(root: View, text: String): TextView? =
        findView(root) { it is TextView && it.isShown && it.text.contains(text) } as TextView?

    /** The first view of the tree (the root included) that matches. */
    fun findView(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findView(root.getChildAt(i), match)?.let { return it }
        return null
    }

    /** The shown texts under the view, blank ones left out. */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        findView(root) { if (it is TextView && it.isShown && it.text.isNotBlank()) out.add(it.text.toString()); false }
        return out
    }

    /** The stand-in's record of the logged-in user (logging in the usual phone first when no one is). */
    fun me(state: BackendState): User {
        val preferences = GlobalContext.get().get<AppPreferences>()
        if (preferences.getToken().isEmpty()) StartRun.logIn("+7 900 123-45-67")
        return state.userByToken(preferences.getToken())!!
    }
}
