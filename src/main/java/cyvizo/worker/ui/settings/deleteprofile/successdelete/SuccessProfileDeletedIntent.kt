/*
 * Click events the deleted-profile screen sends to its view model, one object per button.
 */
package cyvizo.worker.ui.settings.deleteprofile.successdelete

sealed class SuccessProfileDeletedIntent{
    object ProfileButtonPressed: SuccessProfileDeletedIntent()
    object SupportButtonPressed: SuccessProfileDeletedIntent()
    object CloseCrossPressed: SuccessProfileDeletedIntent()
}
