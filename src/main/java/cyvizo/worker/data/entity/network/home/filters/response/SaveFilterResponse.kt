package cyvizo.worker.data.entity.network.home.filters.response

import com.google.gson.annotations.SerializedName
import cyvizo.worker.domain.models.filter.SaveFilterModel

/**
 * The server's answer to saving a favourite filter: the stored filter's id and name.
 */
data class SaveFilterResponse(
    @SerializedName("_id") val id: String,
    @SerializedName("name") val name: String?,
) {
    fun toModel() = SaveFilterModel(id = id, name = name)
}
