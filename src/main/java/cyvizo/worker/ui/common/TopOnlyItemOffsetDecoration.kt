package cyvizo.worker.ui.common

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the list from its top edge only: the first item gets topOffsetPixels above it, every
 * other edge of every item gets nothing.
 */
class TopOnlyItemOffsetDecoration(
    private val topOffsetPixels: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        outRect.set(0, if (position == 0) topOffsetPixels else 0, 0, 0)
    }
}
