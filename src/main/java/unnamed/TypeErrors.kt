package unnamed

/** Fails on a value no branch handles. */
object TypeErrors {
    @JvmStatic
    fun unknownValue(value: Any?, message: String): Nothing = throw IllegalArgumentException(message + value)
}
