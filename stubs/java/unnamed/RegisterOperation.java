// Stand-in for R8-renamed internals of play-services-base (not served under this name): only the shape its callers use.
package unnamed;

/** The register half of a registration. */
public class RegisterOperation {
    public final RegistrationSpec spec;
    public final ListenerRegistration holder;
    public final int methodKey;

    public RegisterOperation(RegistrationSpec spec, ListenerRegistration holder, int methodKey) {
        this.spec = spec;
        this.holder = holder;
        this.methodKey = methodKey;
    }
}
