package cyvizo.worker.domain.models.job

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import cyvizo.worker.data.entity.network.home.job.response.ReserveFile

@Parcelize
data class ReserveFileModel(
    val id: String,
    val deleted: Boolean,
    val name: String
) : Parcelable {
    // The id is passed twice: once as the id and once as the last argument.
    fun toBodyModel(): ReserveFile {
        // Order must follow ReserveFile's constructor. id and name are both Strings, so a swap
        // would still compile.
        return ReserveFile(id, deleted, name, id)
    }
}
