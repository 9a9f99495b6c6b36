/*
 * Gson reads a file entry, with the filename key filling name, and toModel copies id, deleted and
 * name into a ReserveFileModel.
 */
package cyvizo.worker.data.entity.network.home.job.response

import cyvizo.worker.domain.models.job.ReserveFileModel
import com.google.gson.annotations.SerializedName

data class ReserveFile(
    @SerializedName("_id") val id: String,
    val deleted: Boolean,
    @SerializedName("filename") val name: String,
    @SerializedName("id") val secondId: String?
) {
    fun toModel(): ReserveFileModel {
        return ReserveFileModel(
            id = id,
            deleted = deleted,
            name = name,
        )
    }
}
