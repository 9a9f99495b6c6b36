/*
 * Builds a SpannableString in which each insertion symbol in the text is replaced by the text of
 * one Link. Each link text is styled with its appearance span, click span and colour.
 */
package cyvizo.worker.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import androidx.annotation.ColorInt

data class Link(
    val text: String,
    @ColorInt val color: Int,
    val clickableSpan: ClickableSpan? = null,
    val textAppearanceSpan: TextAppearanceSpan? = null,
) {
    companion object {
        fun composeLinksSpannableText(
            text: String,
            insertionSymbol: String,
            links: List<Link>
        ): SpannableString {
            val newText = StringBuilder(text)
            val insertIndexMap = mutableMapOf<String, Int>()

            links.forEach {
                // Links fill placeholders from left to right. For example, "Read %s and %s" with
                // "Terms" and "Privacy" puts Terms at 5 and then Privacy at 15. Because each later
                // placeholder lies after the earlier inserted text, the indices already saved stay
                // valid.
                val indexInsertSymbol = newText.indexOf(insertionSymbol)
                newText.replace(
                    indexInsertSymbol,
                    indexInsertSymbol + insertionSymbol.length,
                    ""
                )
                newText.insert(indexInsertSymbol, it.text)
                // Start indices are keyed by link text so that the second pass can find where each
                // link's spans begin.
                insertIndexMap[it.text] = indexInsertSymbol
            }

            val result = SpannableString(newText)
            links.forEach {
                // All three spans cover exactly the inserted link text.
                val insertIndex = insertIndexMap[it.text]!!
                it.textAppearanceSpan?.let { span ->
                    result.setSpan(
                        span,
                        insertIndex,
                        insertIndex + it.text.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }

                result.setSpan(
                    it.clickableSpan,
                    insertIndex,
                    insertIndex + it.text.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )

                result.setSpan(
                    ForegroundColorSpan(it.color),
                    insertIndex,
                    insertIndex + it.text.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            return result
        }
    }
}
