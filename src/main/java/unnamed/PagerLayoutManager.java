/*
 * LinearLayoutManager bound to a ViewPager2. It sizes extra layout space from the pager's
 * offscreen page limit and reports each page to accessibility as one cell of a single row or
 * column.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerLayoutManager extends LinearLayoutManager {
    public final ViewPager2 pager;

    public PagerLayoutManager(ViewPager2 pager) {
        super(1);
        this.pager = pager;
    }

    @Override
    public final void I0(RecyclerState state, int[] extraLayoutSpace) {
        int offscreenPageLimit = this.pager.getOffscreenPageLimit();
        // A limit of -1 keeps the superclass's extra space. Otherwise both slots get limit times
        // page size, e.g. limit 2 and page size 1080 give 2160 on each side.
        if (offscreenPageLimit == -1) {
            super.I0(state, extraLayoutSpace);
        } else {
            int i = offscreenPageLimit * this.pager.getPageSize();
            extraLayoutSpace[0] = i;
            extraLayoutSpace[1] = i;
        }
    }

    @Override
    public final void Z(ViewRecycler recycler, RecyclerState state, NodeInfo info) {
        super.Z(recycler, state, info);
        this.pager.L.getClass();
    }

    @Override
    public final void a0(ViewRecycler recycler, RecyclerState state, View host, NodeInfo info) {
        int rowIndex;
        int columnIndex;
        // Orientation 1 puts the page position in the row index and orientation 0 puts it in the
        // column index. The other axis stays 0, so each page spans one cell.
        ViewPager2 viewPager2 = (ViewPager2) this.pager.L.w;
        if (viewPager2.getOrientation() == 1) {
            viewPager2.y.getClass();
            rowIndex = RecyclerLayoutManager.getPosition(host);
        } else {
            rowIndex = 0;
        }
        if (viewPager2.getOrientation() == 0) {
            viewPager2.y.getClass();
            columnIndex = RecyclerLayoutManager.getPosition(host);
        } else {
            columnIndex = 0;
        }
        info.setCollectionItemInfo(CollectionItemInfo.obtain(false, rowIndex, 1, columnIndex, 1));
    }

    @Override
    public final boolean n0(ViewRecycler recycler, RecyclerState state, int action, Bundle args) {
        ViewPager2 viewPager = this.pager;
        viewPager.L.getClass();
        return super.n0(recycler, state, action, args);
    }

    /**
     * Always returns false without calling the superclass, declining the request for this child's
     * rectangle.
     */
    @Override
    public final boolean s0(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
        return false;
    }
}
