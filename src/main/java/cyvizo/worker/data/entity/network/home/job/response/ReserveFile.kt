package cyvizo.worker.data.entity.network.home.job.response

import cyvizo.worker.domain.models.job.ReserveFileModel
import v3.b_2

data class ReserveFile(
    @b_2("_id") val id: String,
    val deleted: Boolean,
    @b_2("filename") val name: String,
    @b_2("id") val secondId: String?
) {
    /**
     * secondId is dropped, so the model keeps only id, deleted and name.
     */
    fun toModel(): ReserveFileModel {
        return ReserveFileModel(
            id = id,
            deleted = deleted,
            name = name,
        )
    }
}
