/*
 * Reads user avatar metadata from JSON and maps it into UserAvatarModel.
 */
package cyvizo.worker.data.entity.network.home.profile.response

import cyvizo.worker.domain.models.profile.UserAvatarModel
import com.google.gson.annotations.SerializedName

data class UserAvatarResponse(
    @SerializedName("content_type")
    val contentType: String?,
    val deleted: Boolean,
    val filename: String,
    @SerializedName("_id")
    val id: String,
    @SerializedName("is_confirmed")
    val isConfirmed: Boolean
) {
    /**
     * Copies every field straight across; only contentType is nullable, so a missing content_type
     * key reaches the model as null.
     */
    fun toModel(): UserAvatarModel = UserAvatarModel(
        contentType = contentType,
        deleted = deleted,
        filename = filename,
        id = id,
        isConfirmed = isConfirmed
    )
}
