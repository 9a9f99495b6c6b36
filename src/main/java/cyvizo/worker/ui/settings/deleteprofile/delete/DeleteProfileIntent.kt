/*
 * Actions the delete-profile screen sends to its view model, one per tappable control.
 */
package cyvizo.worker.ui.settings.deleteprofile.delete

sealed class DeleteProfileIntent {
    object DeleteButtonPressed : DeleteProfileIntent()
    object CloseCrossPressed : DeleteProfileIntent()
    object CancelButtonPressed : DeleteProfileIntent()
    object SupportButtonPressed : DeleteProfileIntent()
}
