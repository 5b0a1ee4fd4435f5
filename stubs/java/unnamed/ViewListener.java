// Stand-in for R8-renamed internals of media3-ui-compose (not served under this name): only the shape its callers use.
package unnamed;

import android.view.View;

import androidx.media3.common.Player;

import kotlin.jvm.functions.Function1;

/** A player listener that calls back with a view. */
public class ViewListener implements Player.Listener {
    public final Function1 callback;
    public final View view;

    public ViewListener(Function1 callback, View view) {
        this.callback = callback;
        this.view = view;
    }
}
