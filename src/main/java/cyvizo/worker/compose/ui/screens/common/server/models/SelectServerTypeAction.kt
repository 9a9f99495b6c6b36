/*
 * Lists the user inputs for the server type picker: choosing a ServerType item and pressing save.
 */
package cyvizo.worker.compose.ui.screens.common.server.models

import cyvizo.worker.data.core.network.client.ServerType

sealed class SelectServerTypeAction {
    data class ServerTypeItemPressed(val item: ServerType) : SelectServerTypeAction()
    data object SaveButtonPressed : SelectServerTypeAction()
}
