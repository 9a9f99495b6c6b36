package cyvizo.worker.home

import android.app.Activity
import android.view.View
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import cyvizo.worker.JobUi
import cyvizo.worker.R

/** Looks of the home-tab tests: what a user sees there. */
object HomeSteps {

    /** The row of a list that shows [text]: the list's direct child holding it. */
    fun rowWith(root: View, text: String): View {
        var view: View = JobUi.findText(root, text) ?: error("\"$text\" is not on the screen")
        while ((view.parent as View).javaClass.simpleName != "RecyclerView" && view.parent !is androidx.recyclerview.widget.RecyclerView) view = view.parent as View
        return view
    }

    /** The ids of the jobs the home tab's list holds (rows past the screen's end included). */
    fun listedJobs(activity: Activity): List<String> =
        (activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_jobs_list_mode).adapter
            as cyvizo.worker.ui.home.map.adapter.HomeJobsListAdapter).currentList.map { it.id }

    /** The job pins the cluster renderer put on the map (its own collection, added first). */
    fun pins(map: MapView): List<PlacemarkMapObject> =
        (map.map.mapObjects.objects.first() as MapObjectCollection).objects.filterIsInstance<PlacemarkMapObject>()
}
