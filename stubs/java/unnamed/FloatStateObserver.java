// Stand-in for R8-renamed internals of media3-ui-compose (not served under this name): only the shape its callers use.
package unnamed;

import androidx.media3.common.Player;

/** A player listener that updates a float state. */
public class FloatStateObserver implements Player.Listener {
    public final FloatState state;
    public final FloatStateListener listener;

    public FloatStateObserver(FloatState state, FloatStateListener listener) {
        this.state = state;
        this.listener = listener;
    }
}
