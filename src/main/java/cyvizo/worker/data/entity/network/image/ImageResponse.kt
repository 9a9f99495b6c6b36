package cyvizo.worker.data.entity.network.image

import v3.b_2

/**
 * Holds one image as a base64 string; the field is non-null.
 */
data class ImageResponse(
    @b_2("_base64")
    val base64: String
)
