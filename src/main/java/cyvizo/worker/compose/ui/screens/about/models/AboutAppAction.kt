/*
 * Lists the inputs the about screen can raise: going back, long presses on title or info, and two
 * document links.
 */
package cyvizo.worker.compose.ui.screens.about.models

sealed class AboutAppAction {
    data object BackButtonPressed : AboutAppAction()
    data object TitleLongPressed : AboutAppAction()
    data object InfoLongPressed : AboutAppAction()
    data object PrivacyPolicyPressed: AboutAppAction()
    data object UserAgreementPressed: AboutAppAction()
}
