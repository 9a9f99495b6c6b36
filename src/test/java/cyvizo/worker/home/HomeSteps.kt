package cyvizo.worker.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import cyvizo.worker.JobUi
import cyvizo.worker.StartRun
import cyvizo.worker.R
import cyvizo.worker.AppPreferences
import backend.BackendState
import backend.User
import org.koin.core.context.GlobalContext

/** Taps and looks of the home-tab tests: what a user touches and sees. */
object HomeSteps {

    /** The shown view with exactly this text (or its clickable parent). */
    fun shownText(root: View, text: String): View? {
        if (root.isShown && root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) shownText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    fun tapText(activity: Activity, text: String) = tapText(activity.window.decorView, text)

    fun tapText(root: View, text: String) {
        var view: View? = shownText(root, text) ?: error("\"$text\" is not on the screen")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        StartRun.settle()
    }

    fun tapId(activity: Activity, id: Int) {
        // A loading button takes its taps on the inner card.
        activity.findViewById<View>(id).let { it.findViewById<View>(R.id.btnLoading) ?: it }.performClick()
        StartRun.settle()
    }

    /** The row of a list that shows [text]: the list's direct child holding it. */
    fun rowWith(root: View, text: String): View {
        var view: View = shownText(root, text) ?: error("\"$text\" is not on the screen")
        while ((view.parent as View).javaClass.simpleName != "RecyclerView" && view.parent !is androidx.recyclerview.widget.RecyclerView) view = view.parent as View
        return view
    }

    fun <T : Fragment> shown(manager: FragmentManager, type: Class<T>): T? =
        JobUi.find(manager.fragments) { type.isInstance(it) && it.isVisible }?.let(type::cast)

    /** The stand-in's record of the logged-in user. */
    fun me(state: BackendState): User =
        state.userByToken(GlobalContext.get().get<AppPreferences>().getToken())!!

    /** The ids of the jobs the home tab's list holds (rows past the screen's end included). */
    fun listedJobs(activity: Activity): List<String> =
        (activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_jobs_list_mode).adapter
            as cyvizo.worker.ui.home.map.adapter.HomeJobsListAdapter).currentList.map { it.id }

    /** The job pins the cluster renderer put on the map (its own collection, added first). */
    fun pins(map: MapView): List<PlacemarkMapObject> =
        (map.map.mapObjects.objects.first() as MapObjectCollection).objects.filterIsInstance<PlacemarkMapObject>()
}
