/*
 * Decides where a fling should land. It asks the delegate for a raw offset. When that offset is
 * zero or the motion test fails, it snaps to a page edge from the pager's current offset, clamped
 * to ±density. Otherwise it steps whole item sizes until the raw offset is passed.
 */
package unnamed;

public final class ScrollOffsetCalculator implements OffsetProvider {
    public final ChartModel layoutState;
    public final OffsetProvider delegate;
    public final LayoutDir layoutDirection;

    public ScrollOffsetCalculator(ChartModel pagerState, OffsetProvider baseDecay, LayoutDir layoutDirection) {
        this.layoutState = pagerState;
        this.delegate = baseDecay;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final float computeOffset(float velocity, float dp, float density) {
        PagerScroller state = this.layoutState;
        MutableLocationState mutableStateValue = state.flipState;
        float wrapped = this.delegate.computeOffset(velocity, dp, density);
        boolean z = false;
        // Positive velocity qualifies when velocity + dp exceeds density. Otherwise the motion
        // qualifies when velocity + dp is at most 1.
        if (velocity > 0.0f) {
            if (velocity + dp > density) {
                z = true;
            }
        } else {
            int constant = ScrollConstants.value;
            if (velocity + dp <= 1.0f) {
                z = true;
            }
        }
        if (Math.abs(wrapped) == 0.0f || !z) {
            if (Math.abs(state.offset) < 1.0E-6) {
                return 0.0f;
            }
            // RTL horizontal layouts start from offset minus itemSize, and there the flip state's
            // effect is inverted. For example, LTR with offset 30, item 100 and flip true gives
            // -30 + 100 = 70, then clamped to density.
            float pagesToScroll = (this.layoutDirection == LayoutDir.Rtl && state.layoutInfo().orientation == AxisOrientation.Horizontal ? (-state.offset) + state.itemSize() : state.offset) * -1.0f;
            if (this.layoutDirection == LayoutDir.Rtl && state.layoutInfo().orientation == AxisOrientation.Horizontal) {
                if (!(Boolean) mutableStateValue.getValue()) {
                    pagesToScroll += (float) state.itemSize();
                }
            } else if ((Boolean) mutableStateValue.getValue()) {
                pagesToScroll += (float) state.itemSize();
            }
            return MathUtils.clamp(pagesToScroll, -density, density);
        }
        float pagesToScroll2 = (this.layoutDirection == LayoutDir.Rtl && state.layoutInfo().orientation == AxisOrientation.Horizontal ? (-state.offset) + state.itemSize() : state.offset) * -1.0f;
        // For example, offset 30, item 100 and raw offset 250 step through -30, 70 and 170, and
        // return 270.
        while (wrapped > 0.0f && pagesToScroll2 < wrapped) {
            pagesToScroll2 += (float) state.itemSize();
        }
        while (wrapped < 0.0f && pagesToScroll2 > wrapped) {
            pagesToScroll2 -= (float) state.itemSize();
        }
        return pagesToScroll2;
    }
}
