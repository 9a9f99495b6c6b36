/*
 * Network reply describing one confirmation photo, which toModel turns into the domain model.
 */
package cyvizo.worker.data.entity.network.home.schedule.response

import cyvizo.worker.domain.models.schedule.ConfirmPhotoModel

data class ConfirmPhotoResponse(
    val id: String,
    val fileName: String?,
    val fileType: String?,
    val reasonForDeletion: String?,
) {
    /**
     * Copies each field across unchanged, except reasonForDeletion, which becomes the model's
     * confirmError.
     */
    fun toModel() = ConfirmPhotoModel(
        id = id,
        fileName = fileName,
        fileType = fileType,
        confirmError = reasonForDeletion,
    )
}
