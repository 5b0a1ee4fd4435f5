// Stand-in for R8-renamed internals of play-services-base (not served under this name): only the shape its callers use.
package unnamed;

/** A register operation with its unregister operation. */
public class RegistrationPair {
    public final RegisterOperation register;
    public final UnregisterOperation unregister;

    public RegistrationPair(RegisterOperation register, UnregisterOperation unregister) {
        this.register = register;
        this.unregister = unregister;
    }
}
