// Stand-in for R8-renamed internals of kotlinx.coroutines (not served under this name): only the shape its callers use.
package unnamed;

/** A context element added to cleanup's context. */
public final class zc5 {
    public static Object t;

    private zc5() {
    }
}
