// Stand-in for R8-renamed internals of compose foundation (the pager's beyond-bounds state),
// which merged program code reads under this name (not served under it).
package unnamed;

import androidx.compose.foundation.pager.PagerState;

/** The pager whose pages a BeyondBoundsModifierNode lays out. */
public final class BeyondBoundsState {
    public final PagerState pagerState;

    public BeyondBoundsState(PagerState pagerState) {
        this.pagerState = pagerState;
    }
}
