/*
 * Intents for the transfer list; the only one starts auto-withdraw.
 */
package cyvizo.worker.ui.profile.transfer.list.models

sealed class TransferListIntent {
    data object StartAutoWithdrawFlow : TransferListIntent()
}
