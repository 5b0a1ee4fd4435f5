// Stand-in for R8-renamed internals of compose-ui (AndroidComposeView) (not served under this name): only the shape its callers use.
package unnamed;

import android.view.MotionEvent;

/** The root view's event replay: F0 the last motion event, G0 the time of the last relayout. */
public class ComposeRootInternals {
    public MotionEvent F0;
    public long G0;

    public boolean removeCallbacks(Runnable action) {
        throw new UnsupportedOperationException("compose-ui (AndroidComposeView) internal");
    }

    /** Sends a copy of event with the given action at eventTime. */
    public void G(MotionEvent event, int action, long eventTime, boolean forceHover) {
        throw new UnsupportedOperationException("compose-ui (AndroidComposeView) internal");
    }
}
