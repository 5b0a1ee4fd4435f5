// Stand-in for R8-renamed internals of a library (the merged code does not show which) (not served under this name): only the shape its callers use.
package unnamed;

/** A producer made for a scope. */
public class x82 extends kg5 {
    public x82(k16 scope, int kind) {
    }
}
