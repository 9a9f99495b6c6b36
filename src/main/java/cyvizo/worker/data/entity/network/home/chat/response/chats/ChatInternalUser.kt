package cyvizo.worker.data.entity.network.home.chat.response.chats

import cyvizo.worker.domain.models.chat.chats.ChatInternalUserModel
import v3.b_2

class ChatInternalUser(
    @b_2("_id")
    val userId: String,
    @b_2("firstname")
    val firstName: String?,
    @b_2("lastname")
    val lastName: String?,
    val phone: String
) {

    /**
     * Both names may be null and pass through unchanged; phone is required.
     */
    fun toModel() = ChatInternalUserModel(userId, firstName, lastName, phone)
}
