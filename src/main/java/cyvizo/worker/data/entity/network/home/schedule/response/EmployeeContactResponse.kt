/*
 * Employee contact as the server sends it; Gson maps the lowercase JSON keys onto camel-case
 * fields, and toModel builds the domain contact.
 */
package cyvizo.worker.data.entity.network.home.schedule.response

import cyvizo.worker.domain.models.schedule.EmployeeContact
import com.google.gson.annotations.SerializedName

class EmployeeContactResponse(
    @SerializedName("firstname")
    val firstName: String?,
    @SerializedName("lastname")
    val lastName: String?,
    @SerializedName("phone")
    val phoneNumber: String?,
    @SerializedName("chat")
    val chatId: String?,
) {
    /**
     * Builds the domain contact from the two names and the chat id only.
     */
    fun toModel() = EmployeeContact(
        firstName = firstName,
        lastName = lastName,
        chatId = chatId,
    )
}
