/*
 * Holds an operation's system name, which Gson reads from the "systemName" key.
 */
package dto

import com.google.gson.annotations.SerializedName

internal data class OperationDto (
    @SerializedName("systemName")
    val systemName:String
)
