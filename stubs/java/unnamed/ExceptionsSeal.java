// Stand-in for R8-renamed internals of kotlinx.coroutines (not served under this name): the marker a finishing job's
// exceptions holder takes once sealed, the only member its callers use.
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public final class ExceptionsSeal {
    public static final Symbol SEALED = new Symbol("SEALED");

    private ExceptionsSeal() {}
}
