package cyvizo.worker.ui.home.map.child

/**
 * Sets or clears the selected state of the map pins for every job shown in the mini-card list.
 */
internal class SetSelectedPinsOnSheetChange(val fragment: HomeMapSubFragment, val isOpened: Boolean?) {
    suspend operator fun invoke() {
        // Let any pending result handling finish before the pins are updated
        fragment.handleResultJob?.join()

        // With no adapter there is nothing to update. isOpened is passed on as is, including null.
        val items = fragment.adapterMiniCard?.currentList ?: return

        for (item in items) {
            // A job with no cluster on the map is skipped and does not stop the others.
            val cluster = fragment.findClusterForJobId(item.id) ?: continue
            fragment.clusterManager.setSelectedPin(cluster, isOpened)
        }
    }
}
