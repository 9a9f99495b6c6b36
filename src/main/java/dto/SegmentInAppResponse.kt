/*
 * Wraps a nullable SegmentIds value that Gson reads from the "ids" key.
 */
package dto

import com.google.gson.annotations.SerializedName

public data class SegmentInAppResponse (
    @SerializedName("ids")
    val ids: SegmentIds?
)
