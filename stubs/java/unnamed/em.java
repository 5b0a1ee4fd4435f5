// Stand-in for R8-renamed internals of glance (a modifier element: a its shared instance) (not served under this name): only the shape its callers use.
package unnamed;

public final class em {
    private em() {}

    public static Object a;
}
