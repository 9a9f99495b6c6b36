package cyvizo.worker.ui.home.map.child

import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.map.CameraPosition

/**
 * Moves the camera to fit the tapped cluster's geometry, zoomed out by [ZOOM_STEP] unless the
 * cluster's points are closer than [POINT_DISTANCE_THRESHOLD]. If the map was already at max zoom,
 * also opens the mini-card with all loaded jobs.
 */
class ClusterTapZoomTask(
    private val fragment: HomeMapSubFragment,
    private val geometry: Geometry,
    private val point: HomeMapSubFragment.PointsDistance
) {
    fun run() {
        val cameraPosition = fragment.map.cameraPosition(geometry).run {
            // Example: if the fitted zoom is 12 and distance is 25 or more, the camera lands at
            // 11.2. Below 25 it stays at 12.
            val zoomOffset = if (point.distance < POINT_DISTANCE_THRESHOLD) 0f else ZOOM_STEP
            CameraPosition(target, zoom - zoomOffset, this.azimuth, this.tilt)
        }
        // Read before move() starts, because the camera zoom changes during the animation. Exact
        // float equality, so it only holds when sitting at the bound.
        val isAlreadyMaxZoom = fragment.map.cameraPosition.zoom == fragment.map.cameraBounds.maxZoom
        fragment.map.move(
            cameraPosition,
            Animation(Animation.Type.SMOOTH, 0.5f),
            null
        )
        if (isAlreadyMaxZoom) {
            fragment.jobViewModel.changeMiniCardState(true, fragment.listOfObjects.toList())
        }
    }

    companion object {
        private const val POINT_DISTANCE_THRESHOLD = 25f
        private const val ZOOM_STEP = 0.8f
    }
}
