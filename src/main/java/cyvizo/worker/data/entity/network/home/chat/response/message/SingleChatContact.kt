package cyvizo.worker.data.entity.network.home.chat.response.message

import cyvizo.worker.domain.models.chat.message.SingleChatContactModel
import v3.b_2

class SingleChatContact(
    @b_2("_id")
    val id: String,
    val phone: String?,
    @b_2("firstname")
    val firstName: String?,
    @b_2("lastname")
    val lastName: String?
) {

    /**
     * Order is id, phone, firstName, lastName; all but id may be null.
     */
    fun toModel() = SingleChatContactModel(id, phone, firstName, lastName)
}
