/*
 * States ProfileSettingsViewModel emits, carrying whether an account-deletion request may be sent.
 */
package cyvizo.worker.ui.settings

sealed class ProfileSettingsState {

    data class AccountDeletedRequestState(val canSendRequest: Boolean) : ProfileSettingsState()
}
