/*
 * View model outputs for the delete-profile screen: loading, an error to show, or a navigation
 * target.
 */
package cyvizo.worker.ui.settings.deleteprofile.delete

sealed class DeleteProfileState {
    data class Error(val error: Throwable) : DeleteProfileState()

    object LoadingState : DeleteProfileState()
    object NavigateDeletedSuccess : DeleteProfileState()
    object NavigateBack : DeleteProfileState()
    object NavigateSupport : DeleteProfileState()
    object NavigateBackProfile : DeleteProfileState()
}
