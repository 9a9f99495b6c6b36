/*
 * User actions from the cancel-job screen: going back, or cancelling with a chosen reason.
 */
package cyvizo.worker.ui.schedule.states.cancel.models

sealed class CancelJobIntent {

    object BackButtonPressed : CancelJobIntent()

    data class CancelButtonPressed(val selectedReason: String, val customReason: String?) : CancelJobIntent()

}
