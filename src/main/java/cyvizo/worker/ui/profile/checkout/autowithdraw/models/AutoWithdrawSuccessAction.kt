/*
 * Button presses on the success screen: the main action, the Vk and Tg buttons, and back; none
 * carries data.
 */
package cyvizo.worker.ui.profile.checkout.autowithdraw.models

sealed class AutoWithdrawSuccessAction {

    data object ActionButtonPressed : AutoWithdrawSuccessAction()
    data object VkButtonPressed : AutoWithdrawSuccessAction()
    data object TgButtonPressed : AutoWithdrawSuccessAction()
    data object BackButtonPressed : AutoWithdrawSuccessAction()
}
