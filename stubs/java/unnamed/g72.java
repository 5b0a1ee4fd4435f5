// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

/** Builds error types. */
public final class g72 {
    private g72() {
    }

    public static b34 c(e72 kind, String... arguments) {
        throw notServed();
    }

    private static UnsupportedOperationException notServed() {
        // No type of this model is ever created here: the checker that builds them is not served.
        return new UnsupportedOperationException("kotlin-reflect's type checker is not served here");
    }
}
