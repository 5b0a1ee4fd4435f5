/*
 * Holds one animation handler's state: a dispatcher fixed at construction, an assignable owner, a
 * callback list, a running flag starting false and a speed factor starting at 1. Both callbacks
 * receive this handler during field initialization, before the constructor assigns dispatcher.
 */
package unnamed;

import java.util.ArrayList;

public final class AnimationHandler {
    public static final ThreadLocal threadInstance = new ThreadLocal();
    public Listener2 owner;
    public final Container velocityTracker = new Container(0);
    public final ArrayList callbacks = new ArrayList();
    public final TypedHolder frameCallback = new TypedHolder(this, (byte) 5);
    public final EndCallback commitCallback = new EndCallback(this, (byte) 5);
    public boolean running = false;
    public float speed = 1f;
    public final Listener2 dispatcher;

    public AnimationHandler(Listener2 scheduler) {
        dispatcher = scheduler;
    }
}
