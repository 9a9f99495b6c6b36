/*
 * Optional SDK version bounds, which Gson reads from the JSON keys "min" and "max".
 */
package dto

import com.google.gson.annotations.SerializedName

public data class SdkVersion (
    @SerializedName("min")
    val minVersion: Int?,
    @SerializedName("max")
    val maxVersion: Int?
)
