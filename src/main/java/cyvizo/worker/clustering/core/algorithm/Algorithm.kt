package cyvizo.worker.clustering.core.algorithm

import cyvizo.worker.clustering.core.Cluster

/**
 * Holds the items (single pins) and groups them into clusters for a parameter [P] that describes
 * the current view of the map.
 */
interface Algorithm<P> {
    fun addItem(item: Cluster): Boolean

    fun addItems(items: Collection<Cluster>)

    fun removeItem(item: Cluster): Boolean

    fun removeItems(items: Collection<Cluster>)

    fun clearItems()

    /**
     * A snapshot of the items added so far, in the order they were added.
     */
    fun getItems(): Collection<Cluster>

    /**
     * The items grouped for [parameter]. A group of one is the item itself.
     */
    fun getClusters(parameter: P): Set<Cluster>
}
