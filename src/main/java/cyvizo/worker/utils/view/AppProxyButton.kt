package cyvizo.worker.utils.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.widget.AppCompatButton

/**
 * The app's button used across screens and bottom sheets. Besides the plain button behaviour it
 * can draw its start drawable next to the text with the pair centred as one block
 * ([setDrawableCenter]), instead of the drawable sitting at the button's edge.
 */
class AppProxyButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AppCompatR.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    private var drawableCenter = false
    private var gravityBeforeCenter = gravity

    fun setDrawableCenter(center: Boolean) {
        if (drawableCenter == center) return
        drawableCenter = center
        // Centring is done in onDraw from a start-aligned layout; switching off restores the
        // gravity the button had.
        if (center) {
            gravityBeforeCenter = gravity
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
        } else {
            gravity = gravityBeforeCenter
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val start = compoundDrawables[0]
        if (!drawableCenter || start == null) {
            super.onDraw(canvas)
            return
        }
        // Shifts the start-aligned drawable and text right by half the free width, so the two are
        // centred together.
        val textWidth = paint.measureText(text?.toString() ?: "")
        val contentWidth = start.intrinsicWidth + compoundDrawablePadding + textWidth
        val freeWidth = width - paddingLeft - paddingRight - contentWidth
        canvas.save()
        canvas.translate((freeWidth / 2f).coerceAtLeast(0f), 0f)
        super.onDraw(canvas)
        canvas.restore()
    }
}
