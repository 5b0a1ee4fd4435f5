// Stand-in for R8-renamed internals of recyclerview (FastScroller) (not served under this name): only the shape its callers use.
package unnamed;

import android.animation.ValueAnimator;

/** A fast scroller's show/hide animation and its state (1 showing, 2 shown, 3 hiding). */
public class ScrollbarFader {
    public ValueAnimator showHideAnimator;
    public byte animationState;
}
