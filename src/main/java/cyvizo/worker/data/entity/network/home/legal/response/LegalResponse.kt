/*
 * Server record of one legal document, turned into a domain model whose URL is looked up from its
 * type rather than taken from the response.
 */
package cyvizo.worker.data.entity.network.home.legal.response

import cyvizo.worker.data.entity.network.home.legal.LegalNetworkType
import cyvizo.worker.data.mappers.LegalTypeToUrlMapper
import cyvizo.worker.domain.models.legal.LegalModel
import com.google.gson.annotations.SerializedName

data class LegalResponse(
    @SerializedName("_id") val id: String,
    val version: Int,
    val name: String,
    val type: LegalNetworkType,
    val isActive: Boolean
) {
    /**
     * The JSON _id is not carried into the model.
     */
    fun toModel() = LegalModel(
        name = name,
        url = LegalTypeToUrlMapper.convert(type.toLegalType()),
        type = type.toLegalType(),
        ver = version,
        isActive = isActive
    )
}
