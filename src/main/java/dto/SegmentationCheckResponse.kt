/*
 * Gson-mapped segmentation check reply with a nullable status and a nullable list under
 * "customerSegmentations".
 */
package dto

import com.google.gson.annotations.SerializedName

internal data class SegmentationCheckResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("customerSegmentations")
    val customerSegmentations: List<DismissDialogCallback>?
)
