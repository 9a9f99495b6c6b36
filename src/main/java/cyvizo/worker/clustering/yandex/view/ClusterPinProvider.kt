package cyvizo.worker.clustering.yandex.view

import cyvizo.worker.clustering.core.Cluster

/**
 * Gives the icon for a cluster or a single pin.
 */
interface ClusterPinProvider {
    fun get(cluster: Cluster): YandexPinProvider
}
