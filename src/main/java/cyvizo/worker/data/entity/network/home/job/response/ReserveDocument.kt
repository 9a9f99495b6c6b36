package cyvizo.worker.data.entity.network.home.job.response

import cyvizo.worker.domain.models.job.ReserveDocumentModel
import v3.b_2

data class ReserveDocument(
    @b_2("_id") val id: String,
    val deleted: Boolean,
    val title: String,
    val status: Boolean,
    val file: ReserveFile,
    @b_2("id") val secondId: String?
) {
    /**
     * secondId is dropped here. Only the fields below, with file mapped by its own toModel, reach
     * the model.
     */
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
