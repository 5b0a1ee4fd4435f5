// Stand-in for R8-renamed internals of androidx.glance (its session runner; not served under this name): only the shape its callers use.
package unnamed;

/** The callback a session block is given: the receiver and the session. */
public class SessionCallback {
    public final SessionReceiver receiver;
    public final Object session;

    public SessionCallback(SessionReceiver receiver, Object session, int kind) {
        this.receiver = receiver;
        this.session = session;
    }
}
