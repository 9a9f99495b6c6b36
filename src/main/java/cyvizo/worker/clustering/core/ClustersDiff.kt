package cyvizo.worker.clustering.core

/**
 * Describes a change from currentClusters to newClusters.
 */
interface ClustersDiff {

    fun currentClusters(): Set<Cluster>

    fun newClusters(): Set<Cluster>

    fun transitions(): Map<Cluster, Set<Cluster>>

    /**
     * true if idle point became Cluster
     * false if cluster became pin(s)
     */
    fun collapsing(): Boolean
}
