// Stand-in for R8-renamed internals of a library the dead case came from (not identified; not served under this name): only the shape its callers use.
package unnamed;

/** Writes a value (unnamed.ParcelWriter is the app's query helper, another class). */
public final class ParcelWriter2 {
    private ParcelWriter2() {
    }

    public static Object write(Object data) {
        throw new UnsupportedOperationException("library internal");
    }
}
