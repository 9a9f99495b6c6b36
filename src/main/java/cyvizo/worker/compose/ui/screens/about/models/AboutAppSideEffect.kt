/*
 * One-off outcomes of handling an action: go back, open a given Screen, or show a dialog or bottom
 * sheet.
 */
package cyvizo.worker.compose.ui.screens.about.models

import cyvizo.worker.compose.data.Screen

sealed class AboutAppSideEffect {
    data object NavigationBack : AboutAppSideEffect()
    data class Navigation(val screen: Screen) : AboutAppSideEffect()
    data object ShowDialog : AboutAppSideEffect()
    data object ShowBottomSheet : AboutAppSideEffect()
}
