/*
 * Holds the other participant of a single conversation; the "_id", "firstname" and "lastname" keys
 * are renamed, and every field but the id may be null.
 */
package cyvizo.worker.data.entity.network.home.chat.response.message

import cyvizo.worker.domain.models.chat.message.SingleChatContactModel
import com.google.gson.annotations.SerializedName

class SingleChatContact(
    @SerializedName("_id")
    val id: String,
    val phone: String?,
    @SerializedName("firstname")
    val firstName: String?,
    @SerializedName("lastname")
    val lastName: String?
) {

    fun toModel() = SingleChatContactModel(id, phone, firstName, lastName)
}
