/*
 * Request body holding the text of a message sent to a chat.
 */
package cyvizo.worker.data.entity.network.home.chat.request

class SendMessageToChatRequest(
    val text: String
)
