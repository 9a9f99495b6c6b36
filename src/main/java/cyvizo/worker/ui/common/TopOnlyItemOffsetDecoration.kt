package cyvizo.worker.ui.common

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces list items by a top offset on every item; no side or bottom offsets.
 */
class TopOnlyItemOffsetDecoration(
    private val topOffsetPixels: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(0, topOffsetPixels, 0, 0)
    }
}
