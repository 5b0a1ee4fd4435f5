// Stand-in for R8-renamed internals of a library that merged program code reads (not served under
// this name): a session's id pair, made from a new id.
package unnamed;

public final class SessionIds {
    public final String id;

    private SessionIds(String id) {
        this.id = id;
    }

    public static SessionIds of(String id) {
        return new SessionIds(id);
    }
}
