/*
 * Provides a ViewPager whose swiping can be turned off and whose height follows one chosen page.
 * Assigning currentView requests a layout. onMeasure then measures that page with an unbounded
 * height and fixes the pager to the result, and with no currentView it measures as a normal
 * ViewPager.
 */
package cyvizo.worker.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A null context throws here because of the non-null assertion.
 */
class CustomViewPager(context: Context?, attrs: AttributeSet?) : ViewPager(context!!, attrs) {
    var swipeEnabled = true

    var currentView: View? = null
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * Returning false when swiping is off means the pager neither consumes nor intercepts touches,
     * so its children still receive them.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean = if (swipeEnabled) {
        super.onTouchEvent(ev)
    } else {
        false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = if (swipeEnabled) {
        super.onInterceptTouchEvent(ev)
    } else {
        false
    }

    // Sizes the pager to the height of the current page
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.UNSPECIFIED
        var height = 0
        currentView?.apply {
            // Uses the pager's width spec with an UNSPECIFIED height of 0, so the page reports its
            // full natural height.
            measure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    height,
                    mode
                )
            )
            height = this.measuredHeight
        } ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // EXACTLY with the page's height: a page that measures 480 px makes the pager exactly 480
        // px tall.
        val childHeightSpec = MeasureSpec.makeMeasureSpec(
            if (height > 0) height else 0,
            MeasureSpec.EXACTLY
        )
        super.onMeasure(widthMeasureSpec, childHeightSpec)
    }
}
