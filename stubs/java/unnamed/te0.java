// Stand-in for R8-renamed internals of the Kotlin standard library that merged program code reads (not served under this name).
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Thrown where a when expression matched no branch. */
public final class te0 {
    private te0() {
    }

    public static void a() {
        throw new NoWhenBranchMatchedException();
    }
}
