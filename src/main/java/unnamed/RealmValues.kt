package unnamed

import io.github.xilinjia.krdb.internal.interop.realm_value_t
import io.github.xilinjia.krdb.internal.interop.realmcJNI
import io.github.xilinjia.krdb.types.RealmInstant

/** Reads the values the store hands back. */
object RealmValues {
    /** The key a class has before the store has it. */
    @JvmStatic
    fun defaultClassKey(): Long = realmcJNI.RLM_INVALID_CLASS_KEY_get()

    @JvmStatic
    fun timestampOf(value: realm_value_t): RealmInstant =
        RealmInstant.from(value.timestampSeconds, value.timestampNanoseconds)

    @JvmStatic
    fun invalidClassKey(): Long = defaultClassKey()

    @JvmStatic
    fun fromRealmValue(value: realm_value_t): RealmInstant = timestampOf(value)

    /** The class key of a schema being built (the store assigns the real one). */
    @JvmStatic
    fun nextVersion(): Long = defaultClassKey()

    /** The class key and object key a link value points at. */
    @JvmStatic
    fun linkOf(value: realm_value_t): Pair<Long, Long> = value.linkTargetTable to value.linkTarget

    /** The value as a Kotlin value of the given element class: String, Long, Int, Boolean, Double, Float, ByteArray, RealmInstant... */
    @JvmStatic
    fun primitiveOf(value: realm_value_t, type: kotlin.reflect.KClass<*>): Any? = when (value.type) {
        0 -> null
        else -> when (type) {
            String::class -> value.string
            Long::class -> value.integer
            Int::class -> value.integer.toInt()
            Short::class -> value.integer.toShort()
            Byte::class -> value.integer.toByte()
            Char::class -> value.integer.toInt().toChar()
            Boolean::class -> value._boolean
            Float::class -> value.fnum
            Double::class -> value.dnum
            ByteArray::class -> value.binary
            RealmInstant::class -> timestampOf(value)
            else -> throw IllegalArgumentException("Unsupported element type: $type")
        }
    }
}
