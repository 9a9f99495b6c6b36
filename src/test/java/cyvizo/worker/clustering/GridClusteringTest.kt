/*
 * Checks that grid-based clustering on a real Yandex MapView merges nearby job pins into one
 * placemark and splits them again once the camera zooms in. Pins go into YandexClusterManager,
 * which groups them with GridBasedAlgorithm over the visible rectangle. It draws the groups
 * through YandexClusterRenderer into one collection on the map. The manager is also the map's
 * camera listener, so a later move re-clusters. Placemarks are read back by their userData: a
 * single pin carries its ClusterPayload, while a merged group carries none.
 */
package cyvizo.worker.clustering

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.ui_view.ViewProvider
import cyvizo.worker.clustering.core.Cluster
import cyvizo.worker.clustering.core.DefaultCluster
import cyvizo.worker.clustering.core.LatLng
import cyvizo.worker.clustering.core.VisibleRect
import cyvizo.worker.clustering.core.algorithm.ClusterProvider
import cyvizo.worker.clustering.core.algorithm.DefaultAlgorithmParameter
import cyvizo.worker.clustering.core.algorithm.GridBasedAlgorithm
import cyvizo.worker.clustering.yandex.YandexClusterManager
import cyvizo.worker.clustering.yandex.view.ClusterPinProvider
import cyvizo.worker.clustering.yandex.view.TapListener
import cyvizo.worker.clustering.yandex.view.YandexClusterRenderer
import cyvizo.worker.clustering.yandex.view.YandexPinProvider
import cyvizo.worker.clustering.yandex.view.YandexRenderConfig
import cyvizo.worker.ui.view.map.ClusterSinglePinView
import cyvizo.worker.utils.map.ClusterPayload
import cyvizo.worker.utils.salary.SalaryType
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class GridClusteringTest {

    /**
     * Stops the global Koin context after each test so the next one starts without it.
     */
    @After
    fun tearDown() = stopKoin()

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Only the id and position vary; the rest of the payload is the same for every pin.
     */
    private fun pin(id: String, lat: Double, lon: Double) = DefaultCluster(
        LatLng(lat, lon),
        ClusterPayload(id, 1000.0 to SalaryType.UP_TO, "", null,
            ClusterSinglePinView.SingleClusterPinViewMode.PART_TIMER, "", false, null)
    )

    @Test
    fun nearPinsShareOnePlacemarkUntilZoomedInAndFarPinsStayApart() {
        val map = MapView(context).map
        map.move(CameraPosition(Point(55.75, 37.61), 10f, 0f, 0f))
        val region = map.visibleRegion
        // The grid covers exactly what the camera shows at zoom 10, taken from the map's visible
        // region after the move.
        val parameter = DefaultAlgorithmParameter(VisibleRect(LatLng(region.topLeft.latitude, region.topLeft.longitude),
            LatLng(region.bottomRight.latitude, region.bottomRight.longitude)), 10)
        val groups = object : ClusterProvider {
            // Rebuilds each group as a plain DefaultCluster at the same coordinate, keeping its
            // payload.
            override fun get(cluster: Cluster): Cluster = DefaultCluster(cluster.coordinate, cluster.payload())
        }
        val icons = object : ClusterPinProvider {
            override fun get(cluster: Cluster) = YandexPinProvider.from(ViewProvider(View(context)))
        }
        val taps = object : TapListener {
            override fun clusterTapped(cluster: Cluster, mapObject: PlacemarkMapObject) = Unit
        }
        val renderer = YandexClusterRenderer(map, icons, YandexRenderConfig(), taps)
        val manager = YandexClusterManager(renderer, GridBasedAlgorithm(groups), parameter)
        map.addCameraListener(manager)
        // The renderer's own collection and the only child of the map's objects; every placemark
        // checked below lives in it.
        val layer = map.mapObjects.objects.single() as MapObjectCollection
        fun placemarks() = layer.objects.map { it as PlacemarkMapObject }

        // About 60 m apart at zoom 10 they fall into one grid cell; the third is 25 km away.
        manager.addItems(setOf(pin("a", 55.75, 37.6095), pin("b", 55.75, 37.6105), pin("c", 55.60, 37.30)))
        assertEquals(2, placemarks().size)
        // The merged group of a and b comes first with null userData, then c with its own payload.
        assertEquals(listOf(null, "c"), placemarks().map { (it.userData as ClusterPayload?)?.id })

        // At zoom 19 the two near pins come out of their cluster; the far one is off screen.
        map.move(CameraPosition(Point(55.75, 37.61), 19f, 0f, 0f))
        // Lets the main looper run the work queued by the camera move, so the manager has
        // re-clustered before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Each near pin is now its own placemark at its own longitude. c, off screen, has no
        // placemark at all.
        assertEquals(listOf("a" to 37.6095, "b" to 37.6105),
            placemarks().map { (it.userData as ClusterPayload).id to it.geometry.longitude })
    }
}
