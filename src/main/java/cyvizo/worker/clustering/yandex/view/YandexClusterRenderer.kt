package cyvizo.worker.clustering.yandex.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import cyvizo.worker.clustering.core.Cluster
import cyvizo.worker.clustering.core.ClustersDiff
import cyvizo.worker.clustering.core.LatLng
import cyvizo.worker.clustering.core.view.ClusterRenderer
import cyvizo.worker.clustering.yandex.extention.toPoint

/**
 * Draws clusters as placemarks in a collection of its own on [map], so placemarks other code puts
 * on the map are never touched. Icons come from [pinProvider]; a placemark's userData is its
 * cluster's payload. A tap on one of its placemarks goes to [tapListener].
 *
 * When the zoom changes, pins that gather into a cluster slide to it before they disappear, and
 * pins that come out of a cluster slide from it to their places, for config.animationDurationMs.
 */
class YandexClusterRenderer(
    map: Map,
    private val pinProvider: ClusterPinProvider,
    override val config: YandexRenderConfig,
    private val tapListener: TapListener
) : ClusterRenderer<YandexRenderConfig> {

    private class Rendered(val cluster: Cluster, val placemark: PlacemarkMapObject)

    private val collection: MapObjectCollection = map.mapObjects.addCollection()

    /**
     * Kept as a list, not keyed by cluster: payloads change in place (selected, viewed), which
     * changes a cluster's hash.
     */
    private val rendered = ArrayList<Rendered>()

    /** Placemarks of clusters already replaced, still sliding into their new cluster. */
    private val leaving = LinkedHashSet<PlacemarkMapObject>()
    private val animators = ArrayList<ValueAnimator>()
    private var topZIndex = 0f

    private val placemarkTapListener = object : MapObjectTapListener {
        override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
            val entry = rendered.firstOrNull { it.placemark === mapObject } ?: return false
            tapListener.clusterTapped(entry.cluster, entry.placemark)
            return true
        }
    }

    init {
        collection.addTapListener(placemarkTapListener)
    }

    override fun renderedClusters(): Set<Cluster> = rendered.mapTo(LinkedHashSet()) { it.cluster }

    override fun render(diff: ClustersDiff) {
        // A running animation jumps to its end, so its placemarks are where they belong.
        animators.toList().forEach { it.end() }
        val newClusters = diff.newClusters()
        val kept = rendered.filter { it.cluster in newClusters }
        val removed = rendered.filter { it.cluster !in newClusters }
        val added = newClusters.filter { cluster -> kept.none { it.cluster == cluster } }
        rendered.clear()
        rendered.addAll(kept)

        val transitions = if (config.animationDurationMs > 0) diff.transitions() else emptyMap()
        if (diff.collapsing()) {
            val gathering = HashSet<PlacemarkMapObject>()
            for (cluster in added) {
                addPlacemark(cluster, cluster.coordinate)
                val sources = transitions[cluster].orEmpty()
                val starts = LinkedHashMap<PlacemarkMapObject, LatLng>()
                removed.filter { it.cluster in sources }.forEach { source ->
                    starts[source.placemark] = source.cluster.coordinate
                    gathering.add(source.placemark)
                }
                if (starts.isNotEmpty()) {
                    leaving.addAll(starts.keys)
                    animate(ClusterAnimatorListener(starts, cluster.coordinate, this)) {
                        starts.keys.forEach(::removeLeaving)
                    }
                }
            }
            removed.filter { it.placemark !in gathering }.forEach { collection.remove(it.placemark) }
        } else {
            val targets = LinkedHashMap<Cluster, LinkedHashMap<PlacemarkMapObject, LatLng>>()
            for (cluster in added) {
                val source = removed.firstOrNull { transitions[it.cluster]?.contains(cluster) == true }
                if (source == null) {
                    addPlacemark(cluster, cluster.coordinate)
                } else {
                    val placemark = addPlacemark(cluster, source.cluster.coordinate)
                    targets.getOrPut(source.cluster) { LinkedHashMap() }[placemark] = cluster.coordinate
                }
            }
            removed.forEach { collection.remove(it.placemark) }
            for ((source, markers) in targets) {
                animate(ClusterAnimatorListener(markers, this, source.coordinate)) {
                    markers.forEach { (placemark, target) -> placemark.geometry = target.toPoint() }
                }
            }
        }
    }

    override fun setNewIcon(pin: Cluster, icon: Drawable) {
        pin.payload()?.pinIcon = icon
        val entry = find(pin) ?: return
        redraw(entry)
    }

    override fun setSelectedPin(pin: Cluster, isSelected: Boolean?) {
        val selected = isSelected == true
        pin.payload()?.isSelected = selected
        val entry = find(pin) ?: return
        redraw(entry)
        entry.placemark.zIndex = if (selected) config.selectedZIndex else 0f
    }

    private fun redraw(entry: Rendered) {
        val icon = pinProvider.get(entry.cluster)
        entry.placemark.setView(icon.viewProvider, icon.iconStyle)
    }

    override fun setViewedPin(pin: Cluster) {
        val entry = find(pin) ?: return
        if (entry.placemark.zIndex < config.selectedZIndex) {
            topZIndex += 1f
            entry.placemark.zIndex = topZIndex
        }
    }

    private fun isRendered(placemark: PlacemarkMapObject): Boolean =
        placemark in leaving || rendered.any { it.placemark === placemark }

    /** The drawn cluster that is [pin] or holds it, matched by payload id if the pin changed. */
    private fun find(pin: Cluster): Rendered? =
        rendered.firstOrNull { it.cluster === pin || it.cluster == pin }
            ?: rendered.firstOrNull { entry -> entry.cluster.items().any { it === pin || it == pin } }
            ?: pin.payload()?.id?.let { id ->
                rendered.firstOrNull { entry -> entry.cluster.items().any { it.payload()?.id == id } }
            }

    private fun addPlacemark(cluster: Cluster, at: LatLng): PlacemarkMapObject {
        val icon = pinProvider.get(cluster)
        val placemark = collection.addPlacemark(at.toPoint(), icon.viewProvider, icon.iconStyle)
        placemark.userData = cluster.payload()
        rendered.add(Rendered(cluster, placemark))
        return placemark
    }

    private fun removeLeaving(placemark: PlacemarkMapObject) {
        if (leaving.remove(placemark)) collection.remove(placemark)
    }

    private fun animate(listener: ClusterAnimatorListener, onEnd: () -> Unit) {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = config.animationDurationMs
        animator.addUpdateListener(listener)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animators.remove(animator)
                onEnd()
            }
        })
        animators.add(animator)
        animator.start()
    }

    companion object {
        /**
         * One frame of spreading pins: each placemark of [markers] (placemark to its own position)
         * moves from [start], the cluster it came out of, towards its position.
         */
        @JvmStatic
        fun updateAnimatedMarkers(
            markers: kotlin.collections.Map<*, *>,
            start: LatLng,
            renderer: YandexClusterRenderer,
            animator: ValueAnimator
        ) {
            val fraction = animator.animatedFraction.toDouble()
            for ((placemark, target) in markers) {
                if (placemark !is PlacemarkMapObject || target !is LatLng) continue
                if (!renderer.isRendered(placemark)) continue
                placemark.geometry = interpolate(start, target, fraction)
            }
        }

        /**
         * One frame of gathering pins: each placemark of [markers] (placemark to where it stood)
         * moves towards [target], the cluster it joins.
         */
        @JvmStatic
        fun updateAnimatedCluster(
            markers: kotlin.collections.Map<*, *>,
            target: LatLng,
            renderer: YandexClusterRenderer,
            animator: ValueAnimator
        ) {
            val fraction = animator.animatedFraction.toDouble()
            for ((placemark, start) in markers) {
                if (placemark !is PlacemarkMapObject || start !is LatLng) continue
                if (!renderer.isRendered(placemark)) continue
                placemark.geometry = interpolate(start, target, fraction)
            }
        }

        private fun interpolate(from: LatLng, to: LatLng, fraction: Double): Point = Point(
            from.lat + (to.lat - from.lat) * fraction,
            from.lon + (to.lon - from.lon) * fraction
        )
    }
}
