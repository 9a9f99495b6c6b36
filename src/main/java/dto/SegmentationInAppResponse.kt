/*
 * Internal Gson-mapped wrapper for a nullable SegmentIds read from the "ids" key.
 */
package dto

import com.google.gson.annotations.SerializedName

internal data class SegmentationInAppResponse(
    @SerializedName("ids")
    val ids: SegmentIds?
)
