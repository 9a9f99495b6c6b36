/*
 * Holds one message of a conversation and maps it to SingleChatMessageModel, adding a flag worked
 * out against the viewer's id.
 */
package cyvizo.worker.data.entity.network.home.chat.response.message

import cyvizo.worker.data.entity.network.home.common.date.ServerDateFull
import cyvizo.worker.domain.models.chat.message.SingleChatMessageModel
import cyvizo.worker.utils.extensions.replacePercent
import com.google.gson.annotations.SerializedName

data class SingleChatMessage(
    @SerializedName("_id")
    val id: String,
    @SerializedName("sender")
    val senderId: String,
    val text: String,
    val createdAt: ServerDateFull
) {

    /**
     * The last argument is true only when myId equals senderId: with myId "a1", a message from
     * "a1" gives true and one from "b2" gives false.
     */
    fun toModel(myId: String) = SingleChatMessageModel(id, senderId, text, createdAt.date, myId == senderId)

    /**
     * Shows only the text, passed to replacePercent on the MODEL_TO_STRING template, in place of
     * the data class default that lists every field.
     */
    override fun toString() = MODEL_TO_STRING.replacePercent(text)

    companion object {
        const val MODEL_TO_STRING = "SingleChatMessage(text='%')"
    }
}
