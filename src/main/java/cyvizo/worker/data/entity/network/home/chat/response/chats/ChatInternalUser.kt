/*
 * Holds the other user of a chat list entry, read from the "_id", "firstname" and "lastname" keys;
 * either name may be absent, and toModel copies all four fields unchanged.
 */
package cyvizo.worker.data.entity.network.home.chat.response.chats

import cyvizo.worker.domain.models.chat.chats.ChatInternalUserModel
import com.google.gson.annotations.SerializedName

class ChatInternalUser(
    @SerializedName("_id")
    val userId: String,
    @SerializedName("firstname")
    val firstName: String?,
    @SerializedName("lastname")
    val lastName: String?,
    val phone: String
) {

    fun toModel() = ChatInternalUserModel(userId, firstName, lastName, phone)
}
