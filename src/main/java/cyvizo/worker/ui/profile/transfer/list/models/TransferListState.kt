/*
 * Transfer list screen state, holding only a loading flag that defaults to false.
 */
package cyvizo.worker.ui.profile.transfer.list.models

data class TransferListState(
    val isLoading: Boolean = false
)
