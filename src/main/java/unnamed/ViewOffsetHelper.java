/*
 * Keeps a view at a chosen vertical offset from its laid-out position by shifting it by the
 * difference, and returns it to its laid-out left edge. layoutTop and layoutLeft must hold the
 * view's position from layout before offsets are applied.
 */
package unnamed;

import android.view.View;

public final class ViewOffsetHelper {

    public final View view;

    public int layoutTop;

    public int layoutLeft;

    public int offsetTop;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        int currentTop = this.view.getTop();
        // Moves the view so that its top equals layoutTop + offsetTop. For example, with layoutTop
        // 100, offsetTop 10 and current top 105, it shifts by 5 to reach 110.
        int offsetY = this.offsetTop - (currentTop - this.layoutTop);

        this.view.offsetTopAndBottom(offsetY);
        int currentLeft = this.view.getLeft();
        // The horizontal target offset is always 0, so any horizontal shift is undone.
        int offsetX = 0 - (currentLeft - this.layoutLeft);

        this.view.offsetLeftAndRight(offsetX);
    }

    /**
     * Returns true and reapplies the offsets only when the value actually changes.
     */
    public final boolean setOffsetTop(int offset) {
        if (this.offsetTop != offset) {
            this.offsetTop = offset;
            this.applyOffsets();
            return true;
        } else {
            return false;
        }
    }
}
