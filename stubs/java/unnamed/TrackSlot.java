// Stand-in for R8-renamed internals of media3 (a player's session holder) (not served under this name): only the shape its callers use.
package unnamed;

/** One track's slot: its session, the key it was acquired with and the pending state. */
public class TrackSlot {
    public SessionOwner session;
    public Object sessionKey;
    public Object pendingState;

    public void clear(boolean releaseSession) {
        throw new UnsupportedOperationException("media3 (a player's session holder) internal");
    }
}
