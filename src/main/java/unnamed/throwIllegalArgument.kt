package unnamed

/** Fails with an IllegalArgumentException. */
fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
