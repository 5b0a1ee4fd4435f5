// Stand-in for R8-renamed internals of kotlinx.coroutines (not served under this name): only the shape its callers use.
package unnamed;

/** Dispatchers. */
public final class du1 {
    public static Object a;

    private du1() {
    }
}
