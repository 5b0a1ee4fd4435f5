/*
 * Extends the AppBarLayout scrolling behavior so that a fling of the scrolling content stops as
 * soon as the app bar is fully expanded or fully collapsed. Both nested-scroll callbacks run the
 * standard handling first, so the app bar offset is already updated when settleAtEdge reads it.
 * The pre-scroll passes the requested dy, and the scroll passes the part the content could not
 * use.
 */
package io.sydarix.strong.common.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.core.view.NestedScrollingChild2;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public FixAppBarLayoutBehavior() {
    }

    /**
     * Constructor taking a Context and an AttributeSet, which is the form CoordinatorLayout uses
     * when a behavior is named in layout XML.
     */
    public FixAppBarLayoutBehavior(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onNestedPreScroll(
            final CoordinatorLayout coordinatorLayout,
            final AppBarLayout appBarLayout,
            final View target,
            final int dx,
            final int dy,
            final int[] consumed,
            final int type) {

        super.onNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed, type);

        settleAtEdge(dy, appBarLayout, target, type);
    }

    @Override
    public final void onNestedScroll(
            final CoordinatorLayout coordinatorLayout,
            final AppBarLayout appBarLayout,
            final View target,
            final int dxConsumed,
            final int dyConsumed,
            final int dxUnconsumed,
            final int dyUnconsumed,
            final int type,
            final int[] consumed) {

        super.onNestedScroll(coordinatorLayout,
                appBarLayout,
                target,
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                type,
                consumed);

        // Uses dyUnconsumed, the part of this scroll step that the content could not absorb
        // itself.
        settleAtEdge(dyUnconsumed, appBarLayout, target, type);
    }

    // Stops a non-touch (fling) scroll of the target once the app bar has reached its top or bottom edge.
    public final void settleAtEdge(final int dy,
                                   final AppBarLayout appBarLayout,
                                   final View target,
                                   final int type) {

        if (type == 1) {
            final int topAndBottomOffset = getTopAndBottomOffset();

            // Offset 0 means fully expanded and -totalScrollRange means fully collapsed. For
            // example, with a range of 200, an offset of -200 and dy 15 (still moving toward
            // collapse), the fling is stopped.
            if ((dy < 0 && topAndBottomOffset == 0) || (dy > 0 && topAndBottomOffset == -appBarLayout.getTotalScrollRange())) {
                // Only children implementing NestedScrollingChild2 can have their non-touch scroll
                // ended here; other views are left alone.
                if (target instanceof NestedScrollingChild2) {
                    ((NestedScrollingChild2) target).stopNestedScroll(1);
                }
            }
        }
    }
}
