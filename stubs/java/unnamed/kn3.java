// Stand-in for R8-renamed internals of a library the dead case came from (not served under this name): only the shape its callers use.
package unnamed;

public final class kn3 {
    private kn3() {
    }

    public static Object j(Object value) {
        throw new UnsupportedOperationException("library internal");
    }
}
