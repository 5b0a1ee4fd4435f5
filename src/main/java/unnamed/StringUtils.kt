package unnamed

import java.util.UUID

/** String helpers: new object ids (random UUIDs), number parsing and concatenation. */
object StringUtils {
    @JvmStatic
    fun generateId(): String = UUID.randomUUID().toString()

    @JvmStatic
    fun newId(): String = UUID.randomUUID().toString()

    @JvmStatic
    fun randomUuid(): String = UUID.randomUUID().toString()

    @JvmStatic
    fun toIntOrNull(text: String): Int? = text.toIntOrNull()

    @JvmStatic
    fun toLongOrNull(text: String): Long? = text.toLongOrNull()

    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")

    @JvmStatic
    fun join(vararg parts: Any?): String = parts.joinToString("")

    /** One step of a data class hash: adds the Boolean's hash to hash and multiplies by multiplier. */
    @JvmStatic
    fun hashWithBoolean(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier

    /** One step of a data class hash: adds the Float's hash to hash and multiplies by multiplier. */
    @JvmStatic
    fun hashFloat(hash: Int, value: Float, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
