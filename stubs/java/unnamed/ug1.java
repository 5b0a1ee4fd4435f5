// Stand-in for R8-renamed internals of Health Connect (not served under this name): only the shape its callers use.
package unnamed;

/** Reports an unsupported value. */
public final class ug1 {
    private ug1() {
    }

    public static void d(Object value, String message) {
        throw new UnsupportedOperationException("health connect internal");
    }
}
