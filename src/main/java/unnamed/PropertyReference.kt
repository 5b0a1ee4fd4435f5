package unnamed

/**
 * A property of a model class as a value: reads (get) and writes (set) it on a receiver. arity,
 * owner, name and signature say which property it is.
 */
abstract class PropertyReference(
    @JvmField val arity: Int,
    @JvmField val owner: Class<*>,
    @JvmField val name: String,
    @JvmField val signature: String,
) {
    abstract fun get(receiver: Any?): Any?

    abstract fun set(receiver: Any?, value: Any?)

    override fun toString(): String = "property $name (${owner.simpleName})"
}
