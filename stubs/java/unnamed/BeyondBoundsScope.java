// Stand-in for R8-renamed internals of compose foundation (the scope a beyond-bounds block runs in),
// which merged program code builds under this name (not served under it).
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo;
import androidx.compose.ui.layout.BeyondBoundsLayout;
import kotlin.jvm.internal.Ref;

/** Tells the block whether the node has pages past the current interval in its direction. */
public final class BeyondBoundsScope implements BeyondBoundsLayout.BeyondBoundsScope {
    private final BeyondBoundsModifierNode layout;
    private final Ref.ObjectRef interval;
    private final int direction;

    public BeyondBoundsScope(BeyondBoundsModifierNode layout, Ref.ObjectRef interval, int direction) {
        this.layout = layout;
        this.interval = interval;
        this.direction = direction;
    }

    @Override
    public boolean getHasMoreContent() {
        return layout.hasMoreContent((LazyLayoutBeyondBoundsInfo.Interval) interval.element, direction);
    }
}
