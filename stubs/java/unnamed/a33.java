// Stand-in for R8-renamed internals of glance (a modifier chain: d(other) appends other) (not served under this name): only the shape its callers use.
package unnamed;

public abstract class a33 {
    public abstract a33 d(Object other);
}
