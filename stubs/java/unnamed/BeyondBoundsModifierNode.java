// Stand-in for R8-renamed internals of compose foundation (the pager's beyond-bounds layout node),
// which merged program code reads under this name (not served under it).
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.BeyondBoundsLayout;

/** Pager node that lays out pages beyond the visible ones; directions are BeyondBoundsLayout's 1 to 6. */
public class BeyondBoundsModifierNode extends Modifier.Node {
    /** Handed to a block when nothing beyond the bounds can be laid out. */
    public static final BeyondBoundsLayout.BeyondBoundsScope EMPTY_SCOPE = () -> false;

    public final BeyondBoundsState state;
    public final BeyondBoundsInfo beyondBoundsInfo;
    public final boolean reverseLayout;
    public final Orientation orientation;

    public BeyondBoundsModifierNode(BeyondBoundsState state, BeyondBoundsInfo beyondBoundsInfo, boolean reverseLayout, Orientation orientation) {
        this.state = state;
        this.beyondBoundsInfo = beyondBoundsInfo;
        this.reverseLayout = reverseLayout;
        this.orientation = orientation;
    }

    /** After and the direction the pages run in are forward; 1 Before, 2 After, 3 Left, 4 Right, 5 Above, 6 Below. */
    public boolean isForward(int direction) {
        switch (direction) {
            case 1:
                return false;
            case 2:
                return true;
            case 3:
            case 5:
                return reverseLayout;
            case 4:
            case 6:
                return !reverseLayout;
            default:
                throw new IllegalStateException("Unsupported direction for beyond bounds layout");
        }
    }

    /** Whether pages lie past the interval that way; a direction across the pager's orientation has none. */
    public boolean hasMoreContent(LazyLayoutBeyondBoundsInfo.Interval interval, int direction) {
        boolean across = orientation == Orientation.Vertical ? direction == 3 || direction == 4 : direction == 5 || direction == 6;
        if (across) {
            return false;
        }
        return isForward(direction) ? interval.getEnd() < state.pagerState.getPageCount() - 1 : interval.getStart() > 0;
    }
}
