// Stand-in for R8-renamed internals of compose (animation snapshots) (not served under this name): only the shape its callers use.
package unnamed;

/** A scope over a location state: its owner, input, and the commit of its changes. */
public class SnapshotScope {
    public MutableLocationState location;
    public SnapshotOwner owner;
    public Object input;

    public void commit() {
        throw new UnsupportedOperationException("compose internal");
    }
}
