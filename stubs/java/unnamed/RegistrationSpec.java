// Stand-in for R8-renamed internals of play-services-base (not served under this name): only the shape its callers use.
package unnamed;

/** The parts of one listener registration: holder, register and unregister calls, method key. */
public class RegistrationSpec {
    public ListenerRegistration holder;
    public Object registerCall;
    public Object unregisterCall;
    public int methodKey;
}
