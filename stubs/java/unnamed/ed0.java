// Stand-in for R8-renamed internals of compose-runtime (its composable-lambda factory, moved by R8) (not served under this name): only the shape its callers use.
package unnamed;

public final class ed0 {
    private ed0() {}

    /** A composable lambda under key wrapping block. */
    public static Object k0(int key, Object block, Object composer) {
        throw new UnsupportedOperationException("compose-runtime internal");
    }
}
