/*
 * Holds one chat's loaded messages, its contact, own id and status flags.
 */
package cyvizo.worker.domain.models.chat.message

class ChatMessagesModel(
    val myId: String,
    val isActive: Boolean,
    val messages: List<SingleChatMessageModel>,
    val contact: SingleChatContactModel,
    val hasInProgressJob: Boolean
)
