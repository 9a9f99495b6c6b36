package cyvizo.worker.domain.models.job

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import cyvizo.worker.data.entity.network.home.job.response.ReserveDocument

@Parcelize
data class ReserveDocumentModel(
    val id: String,
    val deleted: Boolean,
    val title: String,
    val status: Boolean,
    val file: ReserveFileModel
) : Parcelable {
    // The id is passed twice: once as the id and once as the last argument.
    fun toBodyModel(): ReserveDocument {
        // Arguments are positional, so their order must match ReserveDocument's constructor. The
        // nested file goes through ReserveFileModel.toBodyModel, which duplicates its id the same
        // way.
        return ReserveDocument(
            id,
            deleted,
            title,
            status,
            file.toBodyModel(),
            id
        )
    }
}
