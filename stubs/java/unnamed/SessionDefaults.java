// Stand-in for R8-renamed internals of a library that merged program code reads (not served under
// this name): a session's default settings, read as a singleton.
package unnamed;

public final class SessionDefaults {
    public static final SessionDefaults INSTANCE = new SessionDefaults();

    private SessionDefaults() {
    }
}
