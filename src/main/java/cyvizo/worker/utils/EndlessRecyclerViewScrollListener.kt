/*
 * Passes scroll events on to a load-more callback, reading the item count from the layout manager
 * it was built with. withLoadMore stores the callback and returns this listener so the calls can
 * be chained when it is registered. Scrolls before that do nothing, and the page argument is
 * always 0.
 */
package cyvizo.worker.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener that reports the current item count to the callback set with [withLoadMore]
 * on every scroll event.
 */
class EndlessRecyclerViewScrollListener : RecyclerView.OnScrollListener {

    private var visibleThreshold = 2
    private var mLayoutManager: RecyclerView.LayoutManager
    private var onLoadMore: ((Int, Int, RecyclerView) -> Unit)? = null

    constructor(layoutManager: LinearLayoutManager) {
        mLayoutManager = layoutManager
    }

    constructor(layoutManager: GridLayoutManager) {
        mLayoutManager = layoutManager
        // The threshold grows with the span count; for example, 2 with 3 spans becomes 6.
        visibleThreshold *= layoutManager.spanCount
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = mLayoutManager.itemCount
        onLoadMore?.invoke(0, totalItemCount, view)
    }

    fun withLoadMore(onLoadMore: (page: Int, total: Int, view: RecyclerView) -> Unit): EndlessRecyclerViewScrollListener {
        this.onLoadMore = onLoadMore
        return this
    }
}
