// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

import java.util.ArrayList;

/** A list of registered listeners. */
public class ListenerRegistry {
    public final ArrayList listeners = new ArrayList();

    /** Sends an event to the listeners (flag -1: no event flag). */
    public void sendEvent(int eventFlag, Object event) {
        throw new UnsupportedOperationException("library internal");
    }
}
