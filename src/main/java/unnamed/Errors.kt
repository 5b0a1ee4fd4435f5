package unnamed

/** Throws for a failed check: raise and illegalArgument an IllegalArgumentException, fail and illegalState an IllegalStateException. */
object Errors {
    @JvmStatic
    fun raise(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
