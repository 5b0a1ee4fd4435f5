// Stand-in for R8-renamed internals of compose (animation snapshots) (not served under this name): only the shape its callers use.
package unnamed;

/** A location state's value. */
public class MutableLocationState {
    public Object getValue() {
        throw new UnsupportedOperationException("compose internal");
    }
}
