package unnamed;

/**
 * The app's copy of media3's renderer base as MultiTypeDispatcher reads it: the lock guarding the
 * pending state, and that state (null until one is set).
 */
public abstract class BaseRenderer {
    public final Object lock = new Object();
    public PendingState pendingState;
}
