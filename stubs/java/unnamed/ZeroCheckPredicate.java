// Stand-in for R8-renamed internals of compose animation (not served under this name): only the shape its callers use.
package unnamed;

/** The predicate of a value that is zero. */
public final class ZeroCheckPredicate {
    public ZeroCheckPredicate(int kind, Object completion) {
    }
}
