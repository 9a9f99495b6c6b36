package cyvizo.worker.clustering.core.view

import android.graphics.drawable.Drawable
import cyvizo.worker.clustering.core.Cluster
import cyvizo.worker.clustering.core.ClustersDiff

/**
 * Draws clusters on a map. [C] is the renderer's own configuration.
 */
interface ClusterRenderer<C> {
    val config: C

    /**
     * Takes the map from diff.currentClusters() to diff.newClusters().
     */
    fun render(diff: ClustersDiff)

    /**
     * The clusters drawn now.
     */
    fun renderedClusters(): Set<Cluster>

    /**
     * Gives [pin] the icon [icon] (its payload's pinIcon) and draws its placemark again.
     */
    fun setNewIcon(pin: Cluster, icon: Drawable)

    /**
     * Draws [pin] selected and above the rest, or as before; null counts as not selected.
     */
    fun setSelectedPin(pin: Cluster, isSelected: Boolean?)

    fun setViewedPin(pin: Cluster)
}
