package unnamed

/** A mutable box for one value shared between a coroutine's steps (a captured `var`). */
class ValueHolder {
    @JvmField
    var value: Any? = null
}
