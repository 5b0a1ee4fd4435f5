package unnamed

/** A counter property: an integer that is changed by adding to it. */
interface MutableIntValue {
    fun get(): Long
}
