// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

/** Tells error types apart. */
public final class i29 {
    private i29() {
    }

    public static boolean T(pb8 type) {
        throw notServed();
    }

    private static UnsupportedOperationException notServed() {
        // No type of this model is ever created here: the checker that builds them is not served.
        return new UnsupportedOperationException("kotlin-reflect's type checker is not served here");
    }

    /** Runs a block in a context (kotlinx.coroutines' R8-renamed withContext, merged under this name). */
    public static Object i0(kotlin.coroutines.CoroutineContext context, u6 block, Object continuation) {
        throw new UnsupportedOperationException("kotlinx.coroutines internal");
    }
}
