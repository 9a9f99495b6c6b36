/*
 * Checks the home tab against the jobs in state. The first test waits for the list to hold the
 * Moscow jobs and checks the surcharge tag on each row. It then switches to the map, where one
 * cluster pin splits into job pins when tapped. Finally it denies location so that a city picker
 * appears, and choosing Saint Petersburg moves both the map and the list there. The second test
 * adds a job flagged located = false and checks that a location update leaves the other jobs
 * listed.
 */
package cyvizo.worker.home

import android.Manifest
import android.content.pm.PackageManager
import backend.Job
import com.yandex.mapkit.mapview.MapView
import cyvizo.worker.R
import cyvizo.worker.data.location.AppLatLng
import cyvizo.worker.data.location.ApplicationLocationManager
import cyvizo.worker.JobUi
import cyvizo.worker.StandInRun
import cyvizo.worker.StartRun
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.ui.home.cities.CitiesPickFragment
import cyvizo.worker.ui.home.map.HomeFragment
import cyvizo.worker.ui.home.map.child.HomeMapSubFragment
import cyvizo.worker.utils.map.ClusterPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.ZoneOffset

/** J04: the stand-in's jobs in the list and as clustered pins on the map; a picked city moves the search. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : StandInRun() {

    @Test
    fun jobsShowInTheListAndAsPinsThatSplitWhenTappedAndAPickedCityMovesTheSearch() {
        StartRun.logIn("+7 900 123-45-67")
        val home = StartRun.startFromLauncher().last() as HomeActivity
        val moscow = state.jobs.filter { it.city == "Moscow" }
        val petersburg = state.jobs.single { it.city == "Saint Petersburg" }
        StartRun.waitFor { HomeSteps.listedJobs(home).toSet().takeIf { it == moscow.map { job -> job.id }.toSet() } }
        // a surcharge tag only on the rows of jobs that have one (the hot courier's)
        StartRun.settle()
        val rows = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_jobs_list_mode)
        val rowTexts = (0 until rows.childCount).map { JobUi.texts(rows.getChildAt(it)) }
        // Each row must show a text containing к ставке exactly when it is the courier row;
        // isNotEmpty is needed because all() is true for no rows, and the texts form the failure
        // message.
        assertTrue(rowTexts.toString(), rowTexts.isNotEmpty() &&
            rowTexts.all { t -> t.any { "к ставке" in it } == ("Courier, city centre" in t) })

        JobUi.tapText(home.window.decorView, home.getString(R.string.from_map))
        val map = JobUi.fragment<HomeMapSubFragment>(home)!!
            .requireView().findViewById<MapView>(R.id.mapView)
        // Cluster pins carry no ClusterPayload and drop out, leaving the ids of single job pins.
        fun pinnedJobs() = HomeSteps.pins(map).mapNotNull { (it.userData as? ClusterPayload)?.id }.toSet()
        // At the start zoom the three centre jobs share one cluster pin; tapping it zooms in until they split.
        val cluster = HomeSteps.pins(map).single { it.userData == null }
        assertTrue(pinnedJobs().size < moscow.size)
        cluster.tap(cluster.geometry)
        // Waits until at least three job pins show and no cluster pin is left; the zoom must then
        // exceed 10.
        StartRun.waitFor { pinnedJobs().takeIf { it.size >= 3 && HomeSteps.pins(map).none { p -> p.userData == null } } }
        assertTrue(map.map.cameraPosition.zoom > 10f)

        // Location refused in the system dialog: with no location the app asks for a city.
        val homeFragment = JobUi.fragment<HomeFragment>(home)!!
        // The fragment's permission callback is called directly with both location permissions
        // denied, as the system dialog would report them.
        homeFragment.onRequestPermissionsResult(11222,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        JobUi.shown<CitiesPickFragment>(home)
        JobUi.tapText(home.window.decorView, "Saint Petersburg")
        JobUi.tap(home.findViewById(R.id.btnAcceptCity))
        StartRun.waitFor { pinnedJobs().takeIf { it == setOf(petersburg.id) } }
        // The camera moves to Saint Petersburg: latitude 59.94 within 0.01.
        assertEquals(59.94, map.map.cameraPosition.target.latitude, 0.01)
        StartRun.waitFor { HomeSteps.listedJobs(home).takeIf { it == listOf(petersburg.id) } }
        assertTrue(petersburg.title in StartRun.visibleTexts(home))
        // The empty-list title stays hidden while the Petersburg job is listed.
        assertTrue(!home.findViewById<android.view.View>(R.id.txt_empty_list_title).isShown)
        assertNotNull(JobUi.fragment<HomeFragment>(home))
    }

    @Test
    fun aJobWhoseWorkplaceHasNoCoordinatesLeavesTheOtherJobsListed() {
        val others = state.jobs.filter { it.city == "Moscow" }.map { it.id }.toSet()
        state.jobs += Job(state.nextId("job-"), "Promoter at the mall", "waiter", state.brands.first(), "Moscow", "Tverskaya",
            55.7580, 37.6150, 2500.0, "once", listOf(LocalDate.now(ZoneOffset.UTC).plusDays(1)), 10, 6, emptyList(), false,
            located = false)
        StartRun.logIn("+7 900 123-45-67")
        val home = StartRun.startFromLauncher().last() as HomeActivity
        StartRun.waitFor { HomeSteps.listedJobs(home).toSet().takeIf { it.containsAll(others) } }
        // A known position measures the listed jobs' distances; the job with no coordinates gets none.
        ApplicationLocationManager.notifyLocationChanged(AppLatLng(55.7558, 37.6173, 0f))
        StartRun.settle()
        // The check uses containsAll, not equality, so whether the job without coordinates is
        // listed is left open.
        assertTrue(HomeSteps.listedJobs(home).containsAll(others))
    }
}
