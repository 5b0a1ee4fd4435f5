// Stand-in for R8-renamed internals of media3 (a player's session holder) (not served under this name): only the shape its callers use.
package unnamed;

/** A resource freed when the sessions are. */
public class ReleasableResource {
    public void release() {
        throw new UnsupportedOperationException("media3 (a player's session holder) internal");
    }
}
