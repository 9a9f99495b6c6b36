/*
 * Gson reads a document entry and its nested file, and toModel turns both into domain models, the
 * file through ReserveFile.toModel.
 */
package cyvizo.worker.data.entity.network.home.job.response

import cyvizo.worker.domain.models.job.ReserveDocumentModel
import com.google.gson.annotations.SerializedName

data class ReserveDocument(
    @SerializedName("_id") val id: String,
    val deleted: Boolean,
    val title: String,
    val status: Boolean,
    val file: ReserveFile,
    @SerializedName("id") val secondId: String?
) {
    fun toModel(): ReserveDocumentModel {
        return ReserveDocumentModel(
            id = id,
            deleted = deleted,
            title = title,
            status = status,
            file = file.toModel()
        )
    }
}
