package unnamed

import java.util.Collections

object ImmutableListUtils {

    /** A read-only copy: later changes to [list] do not show in it. */
    @JvmStatic
    fun <T> copyOf(list: List<T>): List<T> = Collections.unmodifiableList(ArrayList(list))
}
