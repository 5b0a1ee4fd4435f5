/*
 * Smooth scroller that snaps a recycler to a view: when the target is found, it asks the callback
 * for snap distances and fills the scroll action with them, a duration and a decelerating
 * interpolator.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public final class ScaledSmoothScroller extends BaseSmoothScroller {
    public final ScrollCallback helper;

    public ScaledSmoothScroller(ScrollCallback helper, Context context) {
        super(context);
        this.helper = helper;
    }

    @Override
    public float speedPerPixel(DisplayMetrics displayMetrics) {
        // Per-pixel speed value scaled by screen density; for example, 160 dpi gives 0.625.
        return 100.0f / displayMetrics.densityDpi;
    }

    @Override
    public int timeForScrolling(int i) {
        // Caps the base time at 100.
        return Math.min(100, super.timeForScrolling(i));
    }

    @Override
    public void onTargetFound(View view, ScrollAction action) {
        ScrollCallback scrollCallback = this.helper;
        int[] distances = scrollCallback.distanceToSnap(scrollCallback.recyclerView.getLayoutManager(), view);
        int dx = distances[0];
        int dy = distances[1];
        // The longer axis distance sets the time, and dividing by 0.3356 stretches it; a capped
        // time of 100 gives ceil(297.97…) = 298.
        int time = (int) Math.ceil(timeForScrolling(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356d);
        // A zero time leaves the action unchanged.
        if (time > 0) {
            action.dx = dx;
            action.dy = dy;
            action.duration = time;
            action.interpolator = this.decelerateInterpolator;
            action.changed = true;
        }
    }
}
