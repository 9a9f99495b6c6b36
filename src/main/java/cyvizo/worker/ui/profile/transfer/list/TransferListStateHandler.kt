/*
 * Passes each state to the fragment's handleState, suspending until that call returns.
 */
package cyvizo.worker.ui.profile.transfer.list

import cyvizo.worker.ui.profile.transfer.list.models.TransferListState

class TransferListStateHandler(
    private val receiver: TransferListFragment
) : suspend (TransferListState) -> Unit {

    override suspend fun invoke(state: TransferListState) = receiver.handleState(state)
}
