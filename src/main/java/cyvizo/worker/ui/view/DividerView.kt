/*
 * Draws one dashed line through the centre of the view, either horizontally or vertically. The
 * constructor reads dash length, gap, thickness, colour and orientation from XML into a single
 * stroke Paint, and onDraw only chooses the line's direction using the view's current size.
 */
package cyvizo.worker.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import cyvizo.worker.R

class DividerView : View {

    companion object {

        /**
         * Any other orientation value draws a vertical line.
         */
        private const val ORIENTATION_HORIZONTAL = 0

    }

    private val mPaint: Paint

    private var orientation: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val ar = context.theme.obtainStyledAttributes(
            attrs, R.styleable.DividerView, 0, 0
        )
        val dashLength: Int
        val space: Int
        val lineWidth: Int
        val color: Int

        try {
            // Defaults are raw pixels: 5 px dashes, 5 px gaps and a 3 px stroke.
            dashLength = ar.getDimensionPixelSize(R.styleable.DividerView_dashLength, 5)
            space = ar.getDimensionPixelSize(R.styleable.DividerView_dashSpace, 5)
            lineWidth = ar.getDimensionPixelSize(R.styleable.DividerView_dashThickness, 3)
            color = ar.getColor(R.styleable.DividerView_dashColor, Color.BLACK)
            orientation = ar.getInt(R.styleable.DividerView_dividerOrientation, ORIENTATION_HORIZONTAL)
        } finally {
            // Recycled in finally so that the TypedArray is released even if reading a value
            // throws.
            ar.recycle()
        }

        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.color = color
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = lineWidth.toFloat()
        // Intervals alternate as on and off lengths starting at phase 0, so the line begins with a
        // full dash.
        mPaint.pathEffect = DashPathEffect(floatArrayOf(dashLength.toFloat(), space.toFloat()), 0F)
    }

    constructor(context: Context) : this(context, null)

    override fun onDraw(canvas: Canvas) {
        if (orientation == ORIENTATION_HORIZONTAL) {
            val halfHeight = height * 0.5f
            // The stroke is centred on the midline, so a 3 px stroke in a 3 px tall view fills it.
            canvas.drawLine(0f, halfHeight, width.toFloat(), halfHeight, mPaint)
        } else {
            val halfWidth = width * 0.5f
            canvas.drawLine(halfWidth, 0f, halfWidth, height.toFloat(), mPaint)
        }
    }
}
