/*
 * Insets each item of a horizontal RecyclerView left and right, with separate values at the list's
 * outer edges; vertical insets stay zero.
 */
package cyvizo.worker.ui.common

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalItemOffsetDecoration(
    private val leftRightOffsetPixels: Int,
    private val leftOffsetForFirstItem: Int = 0,
    private val rightOffsetForLastItem: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager!!
        val position = layoutManager.getPosition(view)

        // With offset 8, default edges and 3 items, item 0 gets left 0/right 8 and item 2 gets
        // left 8/right 0, so neighbours sit 16 px apart.
        outRect.set(
            if (position == 0) leftOffsetForFirstItem else leftRightOffsetPixels, 0,
            if (position == state.itemCount - 1) rightOffsetForLastItem else leftRightOffsetPixels, 0
        )
    }
}
