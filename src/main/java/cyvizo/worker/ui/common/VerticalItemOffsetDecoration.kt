/*
 * Spaces items of a vertical RecyclerView with a top inset on every item and a bottom inset only
 * on the last; the first top and last bottom default to the shared offset.
 */
package cyvizo.worker.ui.common

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalItemOffsetDecoration(
    private val topBottomOffsetPixels: Int,
    private val topOffsetFirstItem: Int = topBottomOffsetPixels,
    private val bottomOffsetForLastItem: Int = topBottomOffsetPixels
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager!!
        val position = layoutManager.getPosition(view)

        // With offset 8 and defaults, items sit 8 px apart with 8 px above the first and below the
        // last.
        outRect.set(
            0, if (position == 0) topOffsetFirstItem else topBottomOffsetPixels, 0,
            if (position == state.itemCount - 1) bottomOffsetForLastItem else 0
        )
    }
}
