/*
 * Chat screen state: contact, messages as IMessageObject items, and status flags.
 */
package cyvizo.worker.domain.models.chat.ui

import cyvizo.worker.ui.chat.helper.IMessageObject

data class ChatMessagesModelUI(
    val myId: String,
    val isActive: Boolean,
    val messages: List<IMessageObject>,
    val contact: SingleChatContactModelUI,
    val hasJobs: Boolean
)
