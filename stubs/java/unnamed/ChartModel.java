// Stand-in for R8-renamed internals of compose foundation (the pager's state as its fling behaviour reads it:
// the page offset, the current page, the scroll state, the remembered scope holder, settling onto a page)
// (not served under this name): only the shape its callers use.
package unnamed;

public class ChartModel {
    /** The pager's scroll state (isActive: whether a scroll is running). */
    public static class ScrollState {
        public boolean isActive() {
            throw new UnsupportedOperationException("compose foundation internal");
        }

        /** Sets the page the scroll is heading for. */
        public void setTarget(int page) {
            throw new UnsupportedOperationException("compose foundation internal");
        }
    }

    public ScrollState scrollState;
    public androidx.compose.runtime.MutableState<Object> scopeHolder;

    public float offset() {
        throw new UnsupportedOperationException("compose foundation internal");
    }

    public int currentPage() {
        throw new UnsupportedOperationException("compose foundation internal");
    }

    /** The size of one page along the scroll axis, in pixels. */
    public int getPageSize() {
        throw new UnsupportedOperationException("compose foundation internal");
    }

    /** The page index kept within the pager's pages. */
    public int clampPosition(int page) {
        throw new UnsupportedOperationException("compose foundation internal");
    }

    public void settle(float offset, int page, boolean animate) {
        throw new UnsupportedOperationException("compose foundation internal");
    }
}
