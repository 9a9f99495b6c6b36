package cyvizo.worker.clustering.yandex

import android.graphics.drawable.Drawable
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map
import cyvizo.worker.clustering.core.Cluster
import cyvizo.worker.clustering.core.ClusterManager
import cyvizo.worker.clustering.core.ClustersDiff
import cyvizo.worker.clustering.core.VisibleRect
import cyvizo.worker.clustering.core.algorithm.Algorithm
import cyvizo.worker.clustering.core.algorithm.DefaultAlgorithmParameter
import cyvizo.worker.clustering.core.view.ClusterRenderer
import cyvizo.worker.clustering.yandex.extention.toLatLng

/**
 * Keeps the pins in [algorithm] and, after every change of the pins and every finished camera
 * move, groups them for the current view ([parameter]) and hands the change to [renderer].
 * Calls come from the main thread; the algorithm is used under its own lock.
 */
class YandexClusterManager(
    private val renderer: ClusterRenderer<*>,
    private val algorithm: Algorithm<DefaultAlgorithmParameter>,
    private val parameter: DefaultAlgorithmParameter
) : ClusterManager, CameraListener {

    private var renderedZoom = parameter.zoom

    override fun removeItem(cluster: Cluster): Boolean {
        val removed = synchronized(algorithm) { algorithm.removeItem(cluster) }
        recluster()
        return removed
    }

    override fun addItem(cluster: Cluster) {
        synchronized(algorithm) { algorithm.addItem(cluster) }
        recluster()
    }

    override fun clearItems() {
        synchronized(algorithm) { algorithm.clearItems() }
        recluster()
    }

    override fun addItems(clusters: Set<Cluster>) {
        synchronized(algorithm) { algorithm.addItems(clusters) }
        recluster()
    }

    override fun removeItems(clusters: Set<Cluster>) {
        synchronized(algorithm) { algorithm.removeItems(clusters) }
        recluster()
    }

    override fun setItems(clusters: Set<Cluster>) {
        synchronized(algorithm) {
            algorithm.clearItems()
            algorithm.addItems(clusters)
        }
        recluster()
    }

    override fun setNewIcon(pin: Cluster, icon: Drawable) = renderer.setNewIcon(pin, icon)

    override fun setSelectedPin(pin: Cluster, isSelected: Boolean?) = renderer.setSelectedPin(pin, isSelected)

    override fun setViewedPin(pin: Cluster) = renderer.setViewedPin(pin)

    /**
     * Takes the new view into the parameter; the pins are regrouped once the move has finished.
     */
    override fun onCameraPositionChanged(
        map: Map,
        cameraPosition: CameraPosition,
        cameraUpdateReason: CameraUpdateReason,
        finished: Boolean
    ) {
        val region = map.visibleRegion
        parameter.visibleRect = VisibleRect(region.topLeft.toLatLng(), region.bottomRight.toLatLng())
        parameter.zoom = cameraPosition.zoom.toInt()
        if (finished) recluster()
    }

    private fun recluster() {
        val newClusters = synchronized(algorithm) { algorithm.getClusters(parameter) }
        val zoom = parameter.zoom
        renderer.render(Diff(renderer.renderedClusters(), newClusters, zoom < renderedZoom, zoom != renderedZoom))
        renderedZoom = zoom
    }

    /**
     * A change between two groupings. Transitions are worked out only for a zoom change: on zooming
     * out each new cluster maps to the old ones it swallowed, on zooming in each old cluster maps
     * to the new ones it broke into.
     */
    private class Diff(
        private val current: Set<Cluster>,
        private val new: Set<Cluster>,
        private val collapsing: Boolean,
        private val zoomChanged: Boolean
    ) : ClustersDiff {
        override fun currentClusters(): Set<Cluster> = current

        override fun newClusters(): Set<Cluster> = new

        override fun collapsing(): Boolean = collapsing

        override fun transitions(): kotlin.collections.Map<Cluster, Set<Cluster>> {
            if (!zoomChanged) return emptyMap()
            val (wholes, parts) = if (collapsing) new to current else current to new
            val result = LinkedHashMap<Cluster, Set<Cluster>>()
            for (whole in wholes) {
                if (!whole.isCluster()) continue
                val wholeItems = whole.items()
                val inside = parts.filterTo(LinkedHashSet()) { part ->
                    part != whole && wholeItems.containsAll(part.items())
                }
                if (inside.isNotEmpty()) result[whole] = inside
            }
            return result
        }
    }
}
