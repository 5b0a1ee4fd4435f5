// Stand-in for R8-renamed internals of a library (not served under this name): only the shape its callers use.
package unnamed;

/** Receives a state update. */
public interface StateUpdateTarget {
    void apply(StateUpdate update);
}
