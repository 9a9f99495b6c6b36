/*
 * Holds the server types to list and the selected one; both start empty.
 */
package cyvizo.worker.compose.ui.screens.common.server.models

import cyvizo.worker.data.core.network.client.ServerType

data class SelectServerTypeState(
    val serverItemList: List<ServerType> = listOf(),
    val selectedServerType: ServerType? = null,
)
