// Stand-in for R8-renamed internals of androidx.datastore (not served under this name): only the shape its callers use.
package unnamed;

/** The uninitialized state. */
public final class s98 {
    public static ti7 a;

    private s98() {
    }
}
