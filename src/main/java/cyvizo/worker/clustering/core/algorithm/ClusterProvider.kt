package cyvizo.worker.clustering.core.algorithm

import cyvizo.worker.clustering.core.Cluster

/**
 * Makes the app's own cluster type out of a cluster the algorithm builds, so groups carry the
 * app's behaviour (coordinate, copy, equality).
 */
interface ClusterProvider {
    fun get(cluster: Cluster): Cluster
}
