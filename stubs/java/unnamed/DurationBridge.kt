// Stand-in for kotlin.time.Duration's members as Java code reads them (not callable from Java under their
// mangled names): a Duration crosses to Java as its raw Long.
package unnamed

import kotlin.time.Duration

object DurationBridge {
    @JvmStatic
    @JvmName("infinite")
    fun infinite(): Duration = Duration.INFINITE

    @JvmStatic
    @JvmName("toMillis")
    fun toMillis(duration: Duration): Long = duration.inWholeMilliseconds

    @JvmStatic
    @JvmName("compare")
    fun compare(first: Duration, second: Duration): Int = first.compareTo(second)

    @JvmStatic
    @JvmName("same")
    fun same(first: Duration, second: Duration): Boolean = first == second

    @JvmStatic
    @JvmName("text")
    fun text(duration: Duration): String = duration.toString()
}
