/*
 * Supplies the side-sheet geometry for one of two edges. It reads parentWidth, childWidth,
 * innerMargin, parentInnerEdge and hideFriction from the shared SideSheetBehavior, which it does
 * not own. Every override branches on whether edge is nonzero and picks one of two formulas for
 * offsets, margins, dismiss and fling decisions, or the slide fraction. getMaxScroll and
 * getMinScroll feed the dismiss threshold and the slide fraction, so values read from the behavior
 * must be current before those calls.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class EdgeSideSheetCallback extends ListAccessor {
    public final byte edge;
    public final SideSheetBehavior behavior;

    public EdgeSideSheetCallback(SideSheetBehavior sideSheetBehavior, byte edge) {
        super(0);
        this.edge = edge;
        this.behavior = sideSheetBehavior;
    }

    @Override
    public final int getMaxScroll() {
        // Example with a nonzero edge: parentWidth 1080, childWidth 800 and innerMargin 16 give
        // max(0, 280 - 16) = 264. With edge zero, parentInnerEdge plus innerMargin is clamped so
        // it never goes below 0.
        return this.edge != 0 ? Math.max(0, (this.behavior.parentWidth - this.behavior.childWidth) - this.behavior.innerMargin) : Math.max(0, this.behavior.parentInnerEdge + this.behavior.innerMargin);
    }

    @Override
    public final int getMinScroll() {
        // With edge zero the result is negative. Using the example sizes, -800 - 16 = -816.
        return this.edge != 0 ? this.behavior.parentWidth : (-this.behavior.childWidth) - this.behavior.innerMargin;
    }

    @Override
    public final int getHiddenOffset() {
        return this.edge != 0 ? this.behavior.parentWidth : this.behavior.innerMargin;
    }

    @Override
    public final int getExpandedOffset() {
        // With edge zero this is -childWidth, which differs from getMinScroll by innerMargin.
        return this.edge != 0 ? getMaxScroll() : -this.behavior.childWidth;
    }

    @Override
    public final int getViewEdgeOffset(View view) {
        return this.edge != 0 ? view.getLeft() - this.behavior.innerMargin : view.getRight() + this.behavior.innerMargin;
    }

    @Override
    public final int getEndMargin(ViewGroup.MarginLayoutParams layoutParams) {
        return this.edge != 0 ? layoutParams.rightMargin : layoutParams.leftMargin;
    }

    @Override
    public final int getParentEdge(CoordinatorLayout coordinatorLayout) {
        return this.edge != 0 ? coordinatorLayout.getRight() : coordinatorLayout.getLeft();
    }

    @Override
    public final int getStartMargin(ViewGroup.MarginLayoutParams layoutParams) {
        return this.edge != 0 ? layoutParams.rightMargin : layoutParams.leftMargin;
    }

    @Override
    public final int getSwipeDirection() {
        // Returns 0 for a nonzero edge and 1 for edge zero.
        return this.edge != 0 ? 0 : 1;
    }

    @Override
    public final boolean isFlingingOutward(float f) {
        // The sign test flips with the edge: a nonzero edge accepts only negative velocities, and
        // edge zero accepts only positive ones.
        return this.edge != 0 ? f < 0.0f : f > 0.0f;
    }

    @Override
    public final boolean shouldDismiss(View view) {
        if (this.edge != 0) {
            // Compares the view's left side with the midpoint between parentWidth and
            // getMaxScroll. With 1080 and 264 the threshold is 672, so a left of 700 returns true.
            return view.getLeft() > (this.behavior.parentWidth + getMaxScroll()) / 2;
        }
        // With edge zero the threshold is half the span from min to max scroll. With max 0 and min
        // -816 it is 408.
        return view.getRight() < (getMaxScroll() - getMinScroll()) / 2;
    }

    @Override
    public final boolean isFlingSwipe(float xVelocity, float yVelocity) {
        if (this.edge != 0) {
            // For both edges the swipe counts only when horizontal speed exceeds vertical speed
            // and its magnitude is above 500.
            return Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500.0f;
        }
        return Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500.0f;
    }

    @Override
    public final boolean isReleaseBeyondThreshold(View view, float f) {
        // Projects the view edge by hideFriction times velocity and tests whether the magnitude
        // exceeds 0.5.
        return this.edge != 0 ? Math.abs(((float) view.getRight()) + (this.behavior.hideFriction * f)) > 0.5f : Math.abs(((float) view.getLeft()) + (this.behavior.hideFriction * f)) > 0.5f;
    }

    @Override
    public final void setMarginStart(ViewGroup.MarginLayoutParams layoutParams, int maxScroll) {
        if (this.edge != 0) {
            layoutParams.rightMargin = maxScroll;
        } else {
            layoutParams.leftMargin = maxScroll;
        }
    }

    @Override
    public final void setMarginForOffset(ViewGroup.MarginLayoutParams layoutParams, int i, int i2) {
        if (this.edge != 0) {
            // Margins are changed only while the offset does not exceed parentWidth. The right
            // margin is the distance from the parent's right side, so an offset of 1000 in a 1080
            // parent gives 80.
            if (i <= this.behavior.parentWidth) {
                layoutParams.rightMargin = this.behavior.parentWidth - i;
            }
        } else if (i <= this.behavior.parentWidth) {
            // With edge zero the left margin takes i2 directly and not a value derived from i.
            layoutParams.leftMargin = i2;
        }
    }

    @Override
    public final float calculateSlideOffset(int i) {
        if (this.edge != 0) {
            float parentWidth = this.behavior.parentWidth;
            // Maps an offset of parentWidth to 0 and an offset of getMaxScroll to 1. With 1080 and
            // 264, an offset of 672 gives 0.5.
            return (parentWidth - i) / (parentWidth - getMaxScroll());
        }
        float minScroll = getMinScroll();
        // Linear fraction between min and max scroll. With min -816 and max 0, an offset of -408
        // gives 0.5.
        return ((float) (i - minScroll)) / ((float) (getMaxScroll() - minScroll));
    }
}
