/*
 * Applies a given Typeface to text in a span while keeping the styled look of the text it covers.
 * Both the draw and measure hooks go through one helper, so measured and drawn text use the same
 * typeface and fake styling.
 */
package cyvizo.worker.ui.view

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(
    family: String?,
    private val newType: Typeface
) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    companion object {
        // Fakes bold and italic when the old typeface had a style the new one lacks
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            val oldStyle = paint.typeface?.style ?: 0
            // Bits set in the old style but missing from the new one: old BOLD_ITALIC (3) with a
            // new BOLD (1) gives 3 and not 1 = 2, so only italic is faked.
            val fakeStyle = oldStyle and tf.style.inv()
            if ((fakeStyle and Typeface.BOLD) != 0) {
                paint.isFakeBoldText = true
            }
            if ((fakeStyle and Typeface.ITALIC) != 0) {
                // Negative skew slants glyphs to the right to imitate italic.
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }
    }
}
