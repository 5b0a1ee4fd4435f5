// Stand-in for R8-renamed internals of compose foundation (the beyond-bounds intervals a lazy layout
// keeps composed), which merged program code reads under this name (not served under it).
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo;
import androidx.compose.runtime.collection.MutableVector;

/** Intervals of pages requested beyond the visible ones; the layout keeps each one composed. */
public final class BeyondBoundsInfo {
    public final MutableVector intervals = new MutableVector(new LazyLayoutBeyondBoundsInfo.Interval[0], 0);
}
