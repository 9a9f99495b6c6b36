/*
 * Top-level chat list payload whose entries sit under the "contacts" key.
 */
package cyvizo.worker.data.entity.network.home.chat.response.chats

class ChatWrappedResponse(
    val contacts: List<ChatResponse>
)
