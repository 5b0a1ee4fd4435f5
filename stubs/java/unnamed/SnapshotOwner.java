// Stand-in for R8-renamed internals of compose (animation snapshots) (not served under this name): only the shape its callers use.
package unnamed;

/** The owner of a snapshot scope: the getter it reads the input through. */
public class SnapshotOwner {
    public Object getter;
}
