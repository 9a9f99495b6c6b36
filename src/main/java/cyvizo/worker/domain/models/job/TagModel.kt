/*
 * Holds a tag's text along with its text and background colors as Int values.
 */
package cyvizo.worker.domain.models.job

data class TagModel(
    val tagText: String,
    val tagTextColor: Int,
    val tagBackgroundColor: Int
)
