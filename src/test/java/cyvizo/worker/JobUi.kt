package cyvizo.worker

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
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

    /** Waits until a fragment of the type is shown (at any depth) and returns it. */
    inline fun <reified T : Fragment> shown(activity: FragmentActivity, seconds: Long = 15): T =
        StartRun.waitFor(seconds) { find(activity.supportFragmentManager.fragments) { it is T && it.isVisible } as T? }

    fun find(fragments: List<Fragment>, test: (Fragment) -> Boolean): Fragment? {
        for (f in fragments) {
            if (test(f)) return f
            if (f.isAdded) find(f.childFragmentManager.fragments, test)?.let { return it }
        }
        return null
    }

    /** Taps the view as a finger does: the view itself or, for a compound button, its clickable part (enabled). */
    fun tap(view: View) {
        val target = clickable(view) ?: error("nothing clickable in $view")
        check(target.isEnabled && target.isShown) { "$target is disabled or hidden" }
        target.performClick()
        StartRun.settle()
    }

    private fun clickable(v: View): View? {
        if (v.hasOnClickListeners()) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) clickable(v.getChildAt(i))?.let { return it }
        return null
    }

    /** Clicks the shown view whose text contains the given text (or its nearest clickable parent). */
    fun clickText(root: View, text: String) {
        var v: View? = findText(root, text) ?: error("no \"$text\" on the screen")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        StartRun.settle()
    }

    fun findText(root: View, text: String): TextView? {
        if (!root.isShown) return null
        if (root is TextView && root.text.toString().contains(text)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }
}
