// Stand-in for R8-renamed internals of krdb (the realm engine) (not served under this name): only the shape its callers use.
package unnamed;

/** A realm handle: the reference to the open realm and its version tracker. */
public class RealmHandle extends RealmHandleBase {
    public Reference realmReference;
    public VersionTracker versionTracker;

    public boolean isValid() {
        throw new UnsupportedOperationException("krdb internal");
    }

    public RealmHandle freeze(Object versionId) {
        throw new UnsupportedOperationException("krdb internal");
    }

    /** Holds the open realm. */
    public static class Reference {
        public void setRealm(LiveRealm realm) {
            throw new UnsupportedOperationException("krdb internal");
        }
    }

    /** Tracks the current version. */
    public static class VersionTracker {
        public LiveRealm current;
    }
}
