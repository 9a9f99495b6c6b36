/*
 * Holds an address parsed by Gson, with the metro station read from the metro_station key. toModel
 * copies every field unchanged into an AddressModel, except that an empty metro string becomes
 * null.
 */
package cyvizo.worker.data.entity.network.home.common.response

import cyvizo.worker.domain.models.common.AddressModel

import com.google.gson.annotations.SerializedName

data class AddressResponse(
    val city: String,
    val street: String?,
    val house: String?,
    @field:SerializedName("metro_station") val metro: String?,
) {
    fun toModel(): AddressModel {
        return AddressModel(
            city = city,
            street = street,
            house = house,
            metro = if (metro?.isEmpty() == true) null else metro,
        )
    }
}
