/*
 * Holds a default list layout with all sizes zero and computes a non-negative scroll offset for
 * item i.
 */
package unnamed;

public abstract class LayoutMath {
    public static final PagerScrollStep defaultFactory = new PagerScrollStep((byte) 0);
    public static final LazyListLayout DEFAULT_LAYOUT = new LazyListLayout(0, 0, 0, 0, 0, 0, androidx.compose.foundation.gestures.snapping.SnapPosition.Start.INSTANCE, new LayoutConfig(), AppUtils2.createCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE), defaultFactory, androidx.compose.ui.unit.ConstraintsKt.Constraints(0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE));

    public static final long computeOffset(LazyListLayout lazyListLayout, int i) {
        int sign;
        int sign2;
        long j = i;
        // Start of item i is padding plus i times (size + spacing), minus one spacing and the
        // start offset. For example, padding 20, size 100, spacing 10 and i 3 give 20 + 330 - 10 =
        // 340.
        long i2 = (-lazyListLayout.viewportStartOffset) + (lazyListLayout.afterContentPadding + (j * (lazyListLayout.itemSize + lazyListLayout.itemSpacing))) - lazyListLayout.itemSpacing;
        if (lazyListLayout.orientation == androidx.compose.foundation.gestures.Orientation.Horizontal) {
            sign = (int) (lazyListLayout.getPackedSize() >> 32);
        } else {
            sign = (int) (lazyListLayout.getPackedSize() & 4294967295L);
        }
        lazyListLayout.snapAnchor.getClass();
        // Subtracts the main-axis extent, taken from the high 32 bits of the packed size when
        // horizontal and the low 32 bits when vertical. An extent of 500 turns 340 into -160,
        // which the check below clamps to 0.
        long j2 = i2 - (sign - kotlin.ranges.RangesKt.coerceIn(0, 0, sign));
        if (j2 >= 0) {
            sign2 = j2 > 0 ? 1 : (j2 == 0 ? 0 : -1);
        } else {
            sign2 = -1;
        }
        if (sign2 < 0) {
            return 0L;
        }
        return j2;
    }
}
