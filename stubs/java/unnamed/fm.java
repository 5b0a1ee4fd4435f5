// Stand-in for R8-renamed internals of a library value holder (a: its int code)
// (not served under this name): only the shape its callers use.
package unnamed;

public final class fm {
    public int a;
}
