// Stand-in for R8-renamed internals of a library (the merged code does not show which) that merged program code reads (not served under this name).
package unnamed;

import java.util.List;

/** Lists a table's entries between two groups. */
public final class yj0 {
    private yj0() {
    }

    public static List f(final jc7 table, final Integer index, final int start, final int end) {
        // The table that fills these groups is not served under this name, so there is nothing to list.
        throw new UnsupportedOperationException("group table internals are not served here");
    }

    /** The scopes that reach a group (and slot) of a reader's table. */
    public static java.util.ArrayList P(final fc7 reader, final int group, final Integer slot) {
        throw new UnsupportedOperationException("group table internals are not served here");
    }

    /** A context plus an element (kotlinx.coroutines, merged under this name). */
    public static kotlin.coroutines.CoroutineContext H(kotlin.coroutines.CoroutineContext context, Object element) {
        throw new UnsupportedOperationException("kotlinx.coroutines internal");
    }
}
