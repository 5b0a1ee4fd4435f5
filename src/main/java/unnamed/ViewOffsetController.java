/*
 * Keeps a view at targetTopOffset below initialTop and at initialLeft; applyOffsets moves it by
 * the difference from its current position.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewOffsetController
{
    public final View view;
    public int initialTop;
    public int initialLeft;
    public int targetTopOffset;

    public ViewOffsetController(View view)
    {
        this.view = view;
    }

    public final void applyOffsets()
    {
        View localView = this.view;
        // With initialTop 100, targetTopOffset 20 and current top 110, the shift is 20 - 10 = 10,
        // bringing the top to 120.
        int topOffset = this.targetTopOffset - (localView.getTop() - this.initialTop);
        WeakHashMap viewMap = ViewCompatSupport.viewMap;
        localView.offsetTopAndBottom(topOffset);
        // The horizontal target is zero, so the view goes back to initialLeft.
        localView.offsetLeftAndRight(0 - (localView.getLeft() - this.initialLeft));
    }
}
