// Stand-in for R8-renamed internals of kotlin (Ref.IntRef as R8 named it) (not served under this name): only the shape its callers use.
package unnamed;

/** A mutable int. */
public class IntHolder {
    public int value;
}
