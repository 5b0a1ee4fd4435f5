// Stand-in for R8-renamed internals of a library (the merged code does not show which) that merged program code reads (not served under this name).
package unnamed;

/** A pending value: D0() reads it. */
public class er2 {
    public Object D0() {
        throw new UnsupportedOperationException("not served here");
    }
}
