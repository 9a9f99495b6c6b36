/*
 * Builds a styled string by attaching one CustomTypefaceSpan per TypefaceSpan entry, in list
 * order, each using a font loaded from resources, then sets the result as the TextView's text.
 */
package cyvizo.worker.utils.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import cyvizo.worker.ui.view.CustomTypefaceSpan

class CustomTypefaceSpanApplier(
    private val context: Context,
    private val customTypefaces: List<TypefaceSpan>
) {
    class TypefaceSpan(
        val fontRes: Int,
        val startFrom: Int,
        val endTo: Int
    ) {

        companion object {
            // Marks a span that runs to the end of the text
            const val TEXT_END_IND = -1
        }
    }

    fun apply(textView: TextView, text: String) {
        val spannableStr = SpannableStringBuilder(text)
        customTypefaces.forEach {
            val typeface: Typeface? = ResourcesCompat.getFont(context, it.fontRes)
            // An endTo of TEXT_END_IND is replaced by text.length, so for "Hello" an entry with
            // startFrom 0 and endTo -1 covers 0 to 5. SPAN_EXCLUSIVE_INCLUSIVE makes text inserted
            // at the span's end take the span, but not text inserted at its start.
            spannableStr.setSpan(
                CustomTypefaceSpan(
                    family = "",
                    newType = typeface!!,
                ),
                it.startFrom,
                if (it.endTo != TypefaceSpan.TEXT_END_IND) it.endTo else text.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        textView.text = spannableStr
    }
}
