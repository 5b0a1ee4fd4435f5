package unnamed

/** Appends to a StringBuilder the way string templates are compiled. */
object StringBuilders {
    @JvmStatic
    fun appendAll(builder: StringBuilder, vararg parts: Any?) {
        for (part in parts) builder.append(part)
    }

    /** Appends value and then tail, and returns the whole text. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, tail: String): String =
        builder.append(value).append(tail).toString()

    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")

    /** One step of a data class hash: adds value to hash and multiplies by multiplier. */
    @JvmStatic
    fun hashWithInt(value: Int, hash: Int, multiplier: Int): Int = (hash + value) * multiplier

    /** A builder holding head, value and tail, for the caller to append the rest. */
    @JvmStatic
    fun prefixed(head: String, tail: String, value: Long): StringBuilder = StringBuilder(head).append(value).append(tail)

    /** A new builder holding a, b, c, d and e, for a toString that appends the rest. */
    @JvmStatic
    fun joinIntsToBuilder(a: String, b: Int, c: String, d: Int, e: String): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)
}
