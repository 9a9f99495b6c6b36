/*
 * Models one map point that acts as a single pin while it holds no children and as a cluster once
 * child clusters are added to its insertion-ordered set. Equality and hashing use only the payload
 * and the children, never the coordinate.
 */
package cyvizo.worker.clustering.core

import cyvizo.worker.utils.map.ClusterPayload

open class DefaultCluster(
    val geoCoor: LatLng,
    val payload: ClusterPayload? = null,
) : Cluster {

    /**
     * A singleton set holding this instance, returned by items() while there are no children so
     * that a pin reports itself as its only item.
     */
    private val self = setOf(this)
    private val items: MutableSet<Cluster> = LinkedHashSet<Cluster>()

    override fun addItem(cluster: Cluster): Boolean {
        return items.add(cluster)
    }

    /**
     * The copy gets the same coordinate and payload but starts with no children, so copying a
     * cluster yields a pin.
     */
    override fun copy(): Cluster {
        return DefaultCluster(geoCoor, payload)
    }

    /**
     * Two instances at different coordinates are equal when payload and children match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DefaultCluster

        if (payload != other.payload) return false
        if (items != other.items) return false

        return true
    }

    override val coordinate: LatLng
        get() = geoCoor

    /**
     * The hash changes as children are added or removed, so a cluster changed while stored in a
     * HashSet or used as a HashMap key can no longer be found there.
     */
    override fun hashCode(): Int {
        var result = payload?.hashCode() ?: 0
        result = 31 * result + items.hashCode()
        return result
    }

    override fun isCluster(): Boolean {
        return items.isNotEmpty()
    }

    override fun items(): Set<Cluster> {
        return items.takeIf { it.isNotEmpty() } ?: self
    }

    override fun payload(): ClusterPayload? {
        return payload
    }

    override fun removeItem(cluster: Cluster): Boolean {
        return items.remove(cluster)
    }

    /**
     * A pin reports 1 because items() returns the self set; a cluster with two children reports 2.
     */
    override fun size(): Int {
        return items().size
    }

    override fun toString(): String {
        return if (isCluster()) {
            "CLUSTER \n" +
                    "coords: $coordinate \n" +
                    "size: ${size()} \n" +
                    "payload: ${payload()}"
        } else {
            "PIN \n" +
                    "coords: $coordinate \n" +
                    "payload: ${payload() ?: items.firstOrNull()?.payload()}"
        }
    }
}
