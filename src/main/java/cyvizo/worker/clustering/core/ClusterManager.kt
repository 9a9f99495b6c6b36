package cyvizo.worker.clustering.core

import android.graphics.drawable.Drawable

/**
 * Owns only pins passed in through addItem, addItems or setItems. clearItems and setItems act on
 * those alone, so pins placed on the map by other code stay after a reset.
 */
interface ClusterManager {
    /**
     * remove this pin from the map and all related layers
     */
    fun removeItem(cluster: Cluster): Boolean

    /**
     * add pin to the map with all related layers
     */
    fun addItem(cluster: Cluster)

    /**
     * clears all pins managed by this manager;
     * pins which were added externally are kept
     */
    fun clearItems()

    /**
     * collects [addItem] in the loop
     */
    fun addItems(clusters: Set<Cluster>)

    /**
     * collects [removeItem] in the loop
     */
    fun removeItems(clusters: Set<Cluster>)

    /**
     * can be used to set new pins and remove all previous.
     * Mind that [setItems] will manage only obtained pins,
     * pins which were added externally (see description for
     * [clearItems]) will not be managed
     */
    fun setItems(clusters: Set<Cluster>)

    /**
     * replaces all layer with new one
     */
    fun setNewIcon(pin: Cluster, icon: Drawable)

    /**
     * add related pin layer and brings this layer on the top
     * or drop this layer
     */
    fun setSelectedPin(pin: Cluster, isSelected: Boolean?)

    /**
     * brings this layer on the top
     */
    fun setViewedPin(pin: Cluster)

}
