package unnamed

import java.util.function.Predicate

/** A Kotlin test as a java.util.function.Predicate (for removeIf). The tag byte only names the call site. */
class PredicateAdapter(private val test: (Any?) -> Boolean, @JvmField val tag: Byte) : Predicate<Any?> {
    override fun test(t: Any?): Boolean = test.invoke(t)
}
