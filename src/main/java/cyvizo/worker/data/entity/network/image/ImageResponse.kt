/*
 * Gson-mapped response that carries an image as a Base64 string read from the "_base64" field.
 */
package cyvizo.worker.data.entity.network.image

import com.google.gson.annotations.SerializedName

data class ImageResponse(
    @SerializedName("_base64")
    val base64: String
)
