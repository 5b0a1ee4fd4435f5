package unnamed

/** Throws for a failed check: the argument forms an IllegalArgumentException, fail and the state form an IllegalStateException. */
object Assertions {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun throwUnsupported(): Nothing = throw UnsupportedOperationException()
}
