package cyvizo.worker.clustering.yandex.view

import com.yandex.mapkit.map.PlacemarkMapObject
import cyvizo.worker.clustering.core.Cluster

/**
 * Told when the placemark of a cluster or of a single pin is tapped.
 */
interface TapListener {
    fun clusterTapped(cluster: Cluster, mapObject: PlacemarkMapObject)
}
