// Stand-in for R8-renamed internals of compose (animation snapshots) (not served under this name): only the shape its callers use.
package unnamed;

/** Binds a snapshot scope to a state holder. */
public final class SnapshotBinder {
    private SnapshotBinder() {
    }

    public static void bind(SnapshotScope scope, StateValueHolder holder) {
        throw new UnsupportedOperationException("compose internal");
    }
}
