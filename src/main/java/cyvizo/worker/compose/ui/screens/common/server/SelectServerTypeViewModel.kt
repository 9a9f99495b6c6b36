/*
 * Lets the user choose a server type and save it. The pending choice lives in selectedServerType,
 * which starts from preferences.serverType. Init copies it and all ServerType entries into state,
 * and each item press replaces it and updates state. Only a save writes it to preferences and
 * posts RestartActivity.
 */
package cyvizo.worker.compose.ui.screens.common.server

import cyvizo.worker.AppPreferences
import cyvizo.worker.compose.ui.screens.common.server.models.SelectServerTypeAction
import cyvizo.worker.compose.ui.screens.common.server.models.SelectServerTypeSideEffect
import cyvizo.worker.compose.ui.screens.common.server.models.SelectServerTypeState
import cyvizo.worker.data.core.network.client.ServerType
import cyvizo.worker.viewmodel.base.BaseOrbitUIViewModel

class SelectServerTypeViewModel (private val preferences: AppPreferences) :
    BaseOrbitUIViewModel<SelectServerTypeState, SelectServerTypeSideEffect>(SelectServerTypeState()) {
    /**
     * Holds the unsaved pick outside the Orbit state; saveButtonPressed stores this field, not
     * state.selectedServerType.
     */
    internal var selectedServerType: ServerType = preferences.serverType

    init {
        initAction()
    }

    private fun initAction() {
        intent(registerIdling = true) {
            reduce { state.copy(serverItemList = ServerType.entries, selectedServerType = selectedServerType) }
        }
    }

    private fun saveButtonPressed() {
        intent(registerIdling = true) {
            // Preferences are written before RestartActivity is posted, within the same intent.
            preferences.serverType = selectedServerType
            postSideEffect(SelectServerTypeSideEffect.RestartActivity)
        }
    }

    private fun serverTypeItemPressed(item: ServerType) {
        intent(registerIdling = true) {
            selectedServerType = item
            reduce { state.copy(selectedServerType = selectedServerType) }
        }
    }

    fun uiAction(action: SelectServerTypeAction) {
        when (action) {
            is SelectServerTypeAction.ServerTypeItemPressed ->
                serverTypeItemPressed(item = action.item)
            SelectServerTypeAction.SaveButtonPressed -> saveButtonPressed()
        }
    }
}
