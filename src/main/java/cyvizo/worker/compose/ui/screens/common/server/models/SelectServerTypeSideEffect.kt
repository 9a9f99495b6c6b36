/*
 * Declares the single one-off effect this screen can emit, an activity restart.
 */
package cyvizo.worker.compose.ui.screens.common.server.models

sealed class SelectServerTypeSideEffect {
    data object RestartActivity : SelectServerTypeSideEffect()
}
