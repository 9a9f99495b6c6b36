/*
 * ImageSpan for a drawable resource that tints the drawable with a fixed color each time
 * getDrawable returns it.
 */
package cyvizo.worker.utils.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class TintedImageSpan(context: Context, drawableResId: Int, val color: Int) :
    ImageSpan(context, drawableResId) {
    override fun getDrawable(): Drawable {
        return super.getDrawable().apply {
            setTint(color)
        }
    }
}
