// Stand-in for R8-renamed internals of the R8 close() backport (not served under this name): only the shape its callers use.
package unnamed;

public final class ExecutorFallbacks {
    private ExecutorFallbacks() {
    }

    public static void reportUnknown() {
        throw new UnsupportedOperationException("R8 close() backport internal");
    }
}
