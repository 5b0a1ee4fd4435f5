// Stand-in for R8-renamed internals of media3 (a player's session holder) (not served under this name): only the shape its callers use.
package unnamed;

/** Releases the session acquired with a key. */
public class SessionOwner {
    public void releaseSession(Object key) {
        throw new UnsupportedOperationException("media3 (a player's session holder) internal");
    }
}
