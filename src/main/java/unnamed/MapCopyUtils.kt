package unnamed

/** Builds maps from ObjectPairs (first the key, second the value), in order. */
object MapCopyUtils {
    @JvmStatic
    fun toMap(pairs: Array<ObjectPair>): Map<Any?, Any?> = pairs.associate { it.first to it.second }

    @JvmStatic
    fun mapOf(vararg pairs: ObjectPair): Map<String, Any?> = pairs.associate { it.first as String to it.second }

    /** map with pair added; the pair's key replaces an earlier entry. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun plus(map: Map<*, *>, pair: ObjectPair): Map<Any?, Any?> = (map as Map<Any?, Any?>) + (pair.first to pair.second)
}
