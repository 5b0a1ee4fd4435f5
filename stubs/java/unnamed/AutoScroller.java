// Stand-in for R8-renamed internals of androidx.core (AutoScrollHelper) (not served under this name): only the shape its callers use.
package unnamed;

import android.widget.ListView;

/** An auto-scroll helper's animation flags, its ramp and the list it scrolls. */
public class AutoScroller {
    public DropDownList targetView;
    public ScrollRamp ramp;
    public ListView scrollTarget;
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public boolean shouldAnimate() {
        throw new UnsupportedOperationException("androidx.core (AutoScrollHelper) internal");
    }
}
