/*
 * Outgoing message still being sent; the two var flags sit outside the constructor, so equals,
 * hashCode and copy() ignore them.
 */
package cyvizo.worker.ui.chat.helper

import java.util.Date

data class MessageSendingInProgressObject(
    override val date: Date,
    val message: String,
    val uid: String
) : IMessageObject {

    var isInErrorState: Boolean = false

    var sequentialType: IMessageObject.RegularModelSequentialType? = null

    override val type: IMessageObject.MessageType
        get() = IMessageObject.MessageType.OUTGOING_PROCESSING
}
