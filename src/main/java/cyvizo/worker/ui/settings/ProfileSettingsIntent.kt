/*
 * Actions the settings screen sends to ProfileSettingsViewModel.uiAction.
 */
package cyvizo.worker.ui.settings

sealed class ProfileSettingsIntent {
    object DeleteAccountButtonPressed : ProfileSettingsIntent()
}
