/*
 * Describes the workplace attached to a chat list entry, with every field nullable as parsed.
 * toModel either returns a model the caller supplies or builds one from the parsed fields,
 * converting address and location through their own toModel.
 */
package cyvizo.worker.data.entity.network.home.chat.response.chats

import cyvizo.worker.data.entity.network.home.common.response.AddressResponse
import cyvizo.worker.data.entity.network.home.common.response.LocationResponse
import cyvizo.worker.domain.models.chat.chats.ChatInternalWorkplaceModel
import com.google.gson.annotations.SerializedName

class ChatInternalWorkplace(
    @SerializedName("_id")
    val workplaceId: String?,
    @SerializedName("address")
    val addressResponse: AddressResponse?,
    val title: String?,
    @SerializedName("client")
    val clientId: String?,
    @SerializedName("location")
    val locationResponse: LocationResponse?
) {

    /**
     * Without outerData every field must be present: each !! throws NullPointerException on a
     * missing value, so one absent field fails the whole conversion.
     */
    fun toModel(outerData: ChatInternalWorkplaceModel? = null) = outerData?.let { outerData } ?: ChatInternalWorkplaceModel(
        workplaceId = workplaceId!!,
        addressResponse = addressResponse!!.toModel(),
        title = title!!,
        clientId = clientId!!,
        locationResponse = locationResponse!!.toModel()
    )
}
