/*
 * One-off effects the cancel-job screen reacts to: opening a fragment, going back, or showing an
 * error.
 */
package cyvizo.worker.ui.schedule.states.cancel.models

import androidx.fragment.app.Fragment

sealed class CancelJobSideEffect {

    data class Navigation(val destination: Fragment) : CancelJobSideEffect()

    object NavigateBack : CancelJobSideEffect()

    data class ShowError(val throwable: Throwable) : CancelJobSideEffect()
}
