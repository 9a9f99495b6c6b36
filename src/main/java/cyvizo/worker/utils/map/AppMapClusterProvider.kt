/*
 * Turns each cluster into an AppMapCluster with the same coordinate and payload, so
 * AppMapCluster's size and centroid rules apply.
 */
package cyvizo.worker.utils.map

import cyvizo.worker.clustering.core.Cluster
import cyvizo.worker.clustering.core.algorithm.ClusterProvider

class AppMapClusterProvider : ClusterProvider {
    override fun get(cluster: Cluster): Cluster = AppMapCluster(
        geoCoordinate = cluster.coordinate,
        payload = cluster.payload()
    )
}
