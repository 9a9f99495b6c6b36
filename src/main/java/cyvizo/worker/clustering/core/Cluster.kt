package cyvizo.worker.clustering.core

import cyvizo.worker.utils.map.ClusterPayload

interface Cluster {
    val coordinate: LatLng

    /**
     * null if no payload
     */
    fun payload(): ClusterPayload?

    /**
     * returns true if has items
     */
    fun isCluster(): Boolean

    /**
     * copy pattern
     */
    fun copy(): Cluster

    /**
     * if no nested items - as a set can return here the instance
     */
    fun items(): Set<Cluster>

    /**
     * When items() returns the instance itself, this is one.
     */
    fun size(): Int

    fun addItem(cluster: Cluster): Boolean
    fun removeItem(cluster: Cluster): Boolean
}
