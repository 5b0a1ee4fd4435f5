// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

import java.util.List;

/** Intersects types. */
public final class y68 {
    public static final y68 a = new y68();

    private y68() {
    }

    public b34 b(final List types) {
        throw notServed();
    }

    private static UnsupportedOperationException notServed() {
        // No type of this model is ever created here: the checker that builds them is not served.
        return new UnsupportedOperationException("kotlin-reflect's type checker is not served here");
    }
}
