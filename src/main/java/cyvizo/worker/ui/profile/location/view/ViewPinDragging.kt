/*
 * The dragging form of the map pin: a FrameLayout whose init block inflates view_pin_dragging into
 * itself, so the layout is attached whichever constructor is used.
 */
package cyvizo.worker.ui.profile.location.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import cyvizo.worker.R

class ViewPinDragging : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        View.inflate(context, R.layout.view_pin_dragging, this)
    }
}
