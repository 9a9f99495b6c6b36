/*
 * Wraps the url string that ImageStreamLoader uses as both cache key and fetch id.
 */
package cyvizo.worker.data.processor

internal data class ImageModel(
    val url: String,
)
