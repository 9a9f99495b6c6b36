/*
 * Navigation outcomes emitted by the view model; the fragment maps each one to one navigator call.
 */
package cyvizo.worker.ui.settings.deleteprofile.confirm

sealed class ConfirmDeleteProfileState() {
    object NavigateBackProfile: ConfirmDeleteProfileState()
    object NavigateSupport: ConfirmDeleteProfileState()
    object NavigateDeleteProfile: ConfirmDeleteProfileState()
    object NavigateBack: ConfirmDeleteProfileState()
}
