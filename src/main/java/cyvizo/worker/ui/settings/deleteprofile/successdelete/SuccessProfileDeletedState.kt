/*
 * Navigation commands from the deleted-profile view model; the fragment maps each one to a single
 * navigator call.
 */
package cyvizo.worker.ui.settings.deleteprofile.successdelete

sealed class SuccessProfileDeletedState{
    object NavigateBackProfile: SuccessProfileDeletedState()
    object NavigateSupport: SuccessProfileDeletedState()
    object NavigateBack: SuccessProfileDeletedState()
}
