// Stand-in for R8-renamed internals of a media-route (cast) button library (not served here):
// the owner of a route button placeholder and the listener told when the button is in place.
package unnamed;

import android.view.View;

public class RouteButtonOwner {
    public ButtonListener buttonListener;

    public interface ButtonListener {
        void onButtonReady(View button, boolean ready);
    }
}
