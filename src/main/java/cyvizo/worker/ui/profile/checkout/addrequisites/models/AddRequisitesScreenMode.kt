/*
 * Either plain card entry, or editing requisites identified by cardLastNumbers.
 */
package cyvizo.worker.ui.profile.checkout.addrequisites.models

sealed class AddRequisitesScreenMode {
    data object OnlyCard : AddRequisitesScreenMode()

    data class EditRequisites(val cardLastNumbers: String) : AddRequisitesScreenMode()
}
