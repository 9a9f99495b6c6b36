/*
 * Sets the width and spacing of each card in the horizontal job list. When there is more than one
 * item, every card gets a fixed width of 305dp plus 10dp. With one item or none, the card
 * stretches to the parent's measured width minus 10dp on each side.
 */
package cyvizo.worker.ui.home.map.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cyvizo.worker.utils.extensions.dp

class JobsListOnMapDecorator : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val defaultOffset = 10.dp
        val itemWidth: Int = 305.dp
        val adapter = parent.adapter ?: return
        if (adapter.itemCount > 1) {
            view.layoutParams.width = itemWidth + defaultOffset
        } else { // 1 or 0
            view.layoutParams.width = parent.measuredWidth - (2 * defaultOffset)
        }
        // Every card gets a 10dp right gap. Only the card at adapter position 0 also gets a 10dp
        // left gap, so the list has equal gaps between cards and at both ends.
        outRect.right = defaultOffset
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = defaultOffset
        }
    }
}
