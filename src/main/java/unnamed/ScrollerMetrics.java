package unnamed;

import android.util.DisplayMetrics;

/**
 * Fling limits and display metrics for scrolling code, read from ViewConfiguration and the
 * resources once when the application starts.
 */
public final class ScrollerMetrics {
    public static int minFlingVelocity;
    public static int maxFlingVelocity;
    public static DisplayMetrics displayMetrics;

    private ScrollerMetrics() {
    }
}
