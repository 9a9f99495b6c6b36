/*
 * Immutable screen state: the display mode plus the action button's loading and enabled flags.
 */
package cyvizo.worker.ui.profile.checkout.addrequisites.models

data class AddRequisitesState(
    val screenMode: AddRequisitesScreenMode = AddRequisitesScreenMode.OnlyCard,
    val isButtonLoading: Boolean = false,
    val isButtonEnabled: Boolean = false,
)
