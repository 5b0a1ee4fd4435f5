/*
 * Fires paging callbacks when a GridLayoutManager list scrolls within 70 positions of either end.
 * Downward scrolls check the last visible item against the item count, and upward scrolls check
 * the first visible item against zero. Each callback is posted to the next animation frame instead
 * of running inside the scroll event.
 */
package io.sydarix.strong.common.calendar

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener : RecyclerView.OnScrollListener() {

    private val visibleThreshold = 70

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

    }

    abstract fun loadMoreEnd(loadMore: Int)
    abstract fun loadMoreBeginning(loadMore: Int)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A layout manager of another type throws ClassCastException here; only a null one returns
        // early.
        val layoutManager = recyclerView.layoutManager as GridLayoutManager? ?: return
        if (recyclerView.adapter == null) return
        if (dy > 0) {
            // With 500 items, a downward scroll triggers once the last visible position reaches
            // 430, and again on every later downward scroll event.
            if (layoutManager.findLastVisibleItemPosition() + visibleThreshold >= recyclerView.adapter!!.itemCount) {
                recyclerView.postOnAnimation {
                    loadMoreEnd(visibleThreshold)
                }
            }
        } else if (dy < 0) {
            if (layoutManager.findFirstVisibleItemPosition() - visibleThreshold <= 0) {
                recyclerView.postOnAnimation {
                    loadMoreBeginning(visibleThreshold)
                }
            }
        }
    }

}
