// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

/** Builds flexible types. */
public final class nw8 {
    private nw8() {
    }

    public static b34 A(b34 lowerBound, b34 upperBound) {
        throw notServed();
    }

    private static UnsupportedOperationException notServed() {
        // No type of this model is ever created here: the checker that builds them is not served.
        return new UnsupportedOperationException("kotlin-reflect's type checker is not served here");
    }
}
