package unnamed

/** A value that is there: what a lookup returns when it finds something (null when it doesn't). */
data class Present<out T>(val value: T)
