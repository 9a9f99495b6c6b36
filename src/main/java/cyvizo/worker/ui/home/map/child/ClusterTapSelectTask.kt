package cyvizo.worker.ui.home.map.child

import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.PlacemarkMapObject
import kotlin.math.abs
import cyvizo.worker.clustering.core.Cluster

/**
 * On a cluster tap:
 * - below zoom 15, centre the map on the first item at zoom 15 and close the mini-card
 * - otherwise match the tapped cluster's items to loaded jobs and show them in the mini-card,
 *   active jobs first, then ordered by their offset from the tapped marker.
 *   Nothing is shown if any item has no payload id.
 */
class ClusterTapSelectTask(
    private val fragment: HomeMapSubFragment,
    private val items: List<Cluster>,
    private val mapObject: PlacemarkMapObject
) {
    fun run() {
        // Below zoom 15, centre the map instead of opening the card.
        if (fragment.map.cameraPosition.zoom < ZOOM_LEVEL_CLUSTER_TAP) {
            // first() throws if items is empty.
            val geographicPoint = items.first().coordinate
            val cameraPosition = CameraPosition(
                Point(geographicPoint.lat, geographicPoint.lon),
                ZOOM_LEVEL_CLUSTER_TAP,
                fragment.map.cameraPosition.azimuth,
                fragment.map.cameraPosition.tilt
            )
            fragment.map.move(
                cameraPosition,
                Animation(Animation.Type.SMOOTH, 0.5f),
                null
            )
            fragment.jobViewModel.changeMiniCardState(false)
        } else {
            if (fragment.listOfObjects.isEmpty()) return
            val itemsIds =
                items.map { it.payload() }.map { it?.id ?: return }
            val filtered = fragment.listOfObjects.filter { itemsIds.contains(it.id) }
            filtered.sortedBy {
                // !! throws if any matched job has no coordinates. The key is the sum of the
                // absolute lat and lon differences from the marker.
                val coordinates = it.workplace.location.coordinates!!
                abs(coordinates.lat - mapObject.geometry.latitude) +
                        abs(coordinates.lon - mapObject.geometry.longitude)
            }
                .sortedBy { !it.isActive }
                .let {
                    fragment.jobViewModel.changeMiniCardState(true, it)
                }
        }
    }

    companion object {
        private const val ZOOM_LEVEL_CLUSTER_TAP = 15f
    }
}
