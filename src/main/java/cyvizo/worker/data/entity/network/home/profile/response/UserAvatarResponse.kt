package cyvizo.worker.data.entity.network.home.profile.response

import cyvizo.worker.domain.models.profile.UserAvatarModel
import v3.b_2

data class UserAvatarResponse(
    @b_2("content_type")
    val contentType: String?,
    val deleted: Boolean,
    val filename: String,
    @b_2("_id")
    val id: String,
    @b_2("is_confirmed")
    val isConfirmed: Boolean
) {
    /**
     * Copies every field one to one. contentType is the only nullable field and stays null if
     * null.
     */
    fun toModel(): UserAvatarModel = UserAvatarModel(
        contentType = contentType,
        deleted = deleted,
        filename = filename,
        id = id,
        isConfirmed = isConfirmed
    )
}
