/*
 * User actions on the confirm-delete screen, passed by the fragment to
 * ConfirmDeleteProfileViewModel.uiAction.
 */
package cyvizo.worker.ui.settings.deleteprofile.confirm

sealed class ConfirmDeleteProfileIntent {
    object SaveButtonPressed: ConfirmDeleteProfileIntent()
    object SupportButtonPressed: ConfirmDeleteProfileIntent()
    object DeleteButtonPressed: ConfirmDeleteProfileIntent()
    object CloseCrossPressed: ConfirmDeleteProfileIntent()
}
