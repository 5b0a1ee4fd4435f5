// Stand-in for R8-renamed internals of play-services-base (not served under this name): only the shape its callers use.
package unnamed;

/** The unregister half of a registration. */
public class UnregisterOperation {
    public final RegistrationSpec spec;
    public final Object key;

    public UnregisterOperation(RegistrationSpec spec, Object key) {
        this.spec = spec;
        this.key = key;
    }
}
