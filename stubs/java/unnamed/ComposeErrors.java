// Stand-in for R8-renamed internals of androidx.compose.runtime / glance (not served under this name): only the shape its callers use.
package unnamed;

/** Errors the composer raises. */
public final class ComposeErrors {
    private ComposeErrors() {
    }

    /** A node was to be created under an applier that cannot hold it. */
    public static void invalidApplier() {
        throw new IllegalStateException("Invalid applier");
    }
}
