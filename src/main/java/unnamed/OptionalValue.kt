package unnamed

/** A Lazy whose value is given up front, so it is always initialized. */
class OptionalValue<T>(override val value: T) : Lazy<T> {

    override fun isInitialized(): Boolean = true

    override fun toString(): String = value.toString()
}
