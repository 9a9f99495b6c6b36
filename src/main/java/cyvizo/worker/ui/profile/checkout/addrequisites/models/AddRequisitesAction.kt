/*
 * User events on the add-requisites screen: card number edits with mask completeness, plus save
 * and delete.
 */
package cyvizo.worker.ui.profile.checkout.addrequisites.models

sealed class AddRequisitesAction {
    data class CardNumberChanged(val newCardNumber: String, val isMaskFilled: Boolean) :
        AddRequisitesAction()

    data object SaveButtonPressed : AddRequisitesAction()
    data object DeleteButtonPressed : AddRequisitesAction()
}
