package io.sydarix.strong.ui.main.routines

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.LayoutRecycler
import unnamed.LayoutState

/**
 * GridLayout implementation that can automatically scale the number of columns
 * to the size of the screen
 */
class GridAutoFitLayoutManager protected constructor() : GridLayoutManager(0) {

    /* These variables are to determine when to recalculate the number of columns */
    var spanRecalcNeeded = false
    var lastSize = 0

    override fun h0(recycler: LayoutRecycler, state: LayoutState) {
        val screenWidth = n
        val screenHeight = o

        // Only a width change forces a recount; a height change alone never does, even when the
        // layout is horizontal.
        if (screenWidth != lastSize) {
            spanRecalcNeeded = true
            lastSize = screenWidth
        }

        if (spanRecalcNeeded) {
            val totalSpace: Int = if (p == RecyclerView.VERTICAL) {
                screenWidth - I() - H()
            } else {
                screenHeight - J() - G()
            }
            val spanCount = Math.max(1, totalSpace / 0)
            z1(spanCount)
            spanRecalcNeeded = false
        }

        super.h0(recycler, state)
    }
}
