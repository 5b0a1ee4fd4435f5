/*
 * Smooth scroller whose deceleration time grows linearly with distance, at a rate fixed once from
 * i and the screen's densityDpi.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class ScaledSmoothScroller2 extends LinearSmoothScroller {
    public final float decelerationScale;

    public ScaledSmoothScroller2(Context context, int i) {
        super(context);
        float density = (context.getResources().getDisplayMetrics().densityDpi);
        // exponential falloff of i relative to the screen density, kept within [3, 25]
        double falloff = Math.pow(2.718281828459045, -(i / density) / 50.0F) * 27.0;
        this.decelerationScale = ((float) Math.min(Math.max(falloff + 3.0, 3.0), 25.0)) / density;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 0.0f;
    }

    @Override
    public final int calculateTimeForDeceleration(int i) {
        // Example: i = 0 gives 27 + 3 = 30, clamped to 25. At 480 dpi the scale is about 0.052, so
        // 1000 pixels take ceil(52.08) = 53.
        return (int) Math.ceil(Math.abs(i) * this.decelerationScale);
    }
}
