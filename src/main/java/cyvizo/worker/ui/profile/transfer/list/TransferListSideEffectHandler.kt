/*
 * Passes each side effect to the fragment's handleSideEffect, suspending for as long as that call
 * does.
 */
package cyvizo.worker.ui.profile.transfer.list

import cyvizo.worker.ui.profile.transfer.list.models.TransferListSideEffect

class TransferListSideEffectHandler(
    private val receiver: TransferListFragment
) : suspend (TransferListSideEffect) -> Unit {

    override suspend fun invoke(sideEffect: TransferListSideEffect) = receiver.handleSideEffect(sideEffect)
}
