/*
 * Day separator item for the chat list; its kind is always DATE.
 */
package cyvizo.worker.ui.chat.helper

import java.util.Date

class MessageDateTimeObject(override val date: Date) : IMessageObject {
    override val type: IMessageObject.MessageType
        get() = IMessageObject.MessageType.DATE
}
