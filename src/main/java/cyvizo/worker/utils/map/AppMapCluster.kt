/*
 * Map cluster that counts as a cluster only with two or more items; its coordinate is then
 * computed on each read as the centroid of the items' coordinates, otherwise the stored one is
 * returned.
 */
package cyvizo.worker.utils.map

import cyvizo.worker.clustering.core.Cluster
import cyvizo.worker.clustering.core.DefaultCluster
import cyvizo.worker.clustering.core.LatLng
import cyvizo.worker.utils.extensions.computeCentroid

class AppMapCluster(
    geoCoordinate: LatLng,
    payload: ClusterPayload? = null
) : DefaultCluster(
    geoCoordinate,
    payload
) {
    override fun isCluster() = size() > 1

    override val coordinate: LatLng
        get() = when {
            size() < 2 -> geoCoor
            else -> items().toList().map { it.coordinate }.computeCentroid()
        }

    override fun copy(): Cluster = AppMapCluster(
        geoCoordinate = geoCoor,
        payload = payload
    )
}
