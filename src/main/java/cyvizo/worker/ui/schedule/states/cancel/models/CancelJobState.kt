/*
 * Cancel-job screen state; the cancel button starts disabled and loading starts off.
 */
package cyvizo.worker.ui.schedule.states.cancel.models

data class CancelJobState(var isCancelButtonEnabled: Boolean = false, var isLoading: Boolean = false)
