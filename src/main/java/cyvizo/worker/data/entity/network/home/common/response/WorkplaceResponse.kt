package cyvizo.worker.data.entity.network.home.common.response

import cyvizo.worker.domain.models.common.WorkplaceModel
import com.google.gson.annotations.SerializedName

data class WorkplaceResponse(
    @SerializedName("_id")
    val id: String,
    val location: LocationResponse,
    val title: String,
    val address: AddressResponse,
    val client: ClientResponse,
    @SerializedName("latlon")
    val locationAlternative: List<Double>?,
    val contractor: ContractorResponse?,
) {

    /**
     * Model coordinates are read from location.coordinates (GeoJSON, longitude first) as [lat, lon],
     * the order their readers take; a null contractor stays null.
     */
    fun toModel() = WorkplaceModel(
        id,
        location.toModel(),
        title,
        address.toModel(),
        client.toModel(),
        location.coordinates.reversed(),
        contractor?.toModel()
    )
}
