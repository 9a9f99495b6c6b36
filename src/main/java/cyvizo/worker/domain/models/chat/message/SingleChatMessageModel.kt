/*
 * Wraps one chat message as an IMessageObject, mapping createdAt to date and isMyMessage to an
 * outgoing or incoming type.
 */
package cyvizo.worker.domain.models.chat.message

import cyvizo.worker.ui.chat.helper.IMessageObject
import java.util.Date

data class SingleChatMessageModel(
    val id: String,
    val senderId: String,
    val text: String,
    val createdAt: Date,
    val isMyMessage: Boolean) : IMessageObject
{

    // Starts null and is set from outside this class.
    var sequentialType: IMessageObject.RegularModelSequentialType? = null

    override val date: Date get() = createdAt

    override val type: IMessageObject.MessageType get() {
        return if (isMyMessage) IMessageObject.MessageType.OUTGOING else IMessageObject.MessageType.INCOMING
    }
}
