/*
 * Contract for chat list items: a date and a kind, plus enums for kinds and group positions.
 */
package cyvizo.worker.ui.chat.helper

import java.util.Date

interface IMessageObject {

    enum class RegularModelSequentialType {
        FIRST, MIDDLE, LAST, SINGLE
    }

    enum class MessageType {
        INCOMING, OUTGOING, OUTGOING_PROCESSING, DATE
    }

    val date: Date
    val type: MessageType
}
