package unnamed

/** kotlin.collections functions for the Java callers, with the argument order they pass. */
@Suppress("UNCHECKED_CAST")
object CollectionUtils {
    /** The greatest element, or null for none. */
    @JvmStatic
    fun <T : Comparable<T>> maxOrNull(items: Iterable<T>): T? = items.maxOrNull()

    @JvmStatic
    fun firstOrNull(items: Iterable<*>): Any? = items.firstOrNull()

    @JvmStatic
    fun first(items: Iterable<*>): Any? = items.first()

    @JvmStatic
    fun last(items: List<*>): Any? = items.last()

    @JvmStatic
    fun lastOrNull(items: List<*>): Any? = items.lastOrNull()

    @JvmStatic
    fun getOrNull(index: Int, items: List<*>): Any? = items.getOrNull(index)

    @JvmStatic
    fun take(count: Int, items: Iterable<*>): List<Any?> = items.take(count)

    @JvmStatic
    fun toList(items: Iterable<*>): List<Any?> = items.toList()

    @JvmStatic
    fun toSet(items: Iterable<*>): Set<Any?> = items.toSet()

    @JvmStatic
    fun toMutableList(items: Iterable<*>): MutableList<Any?> = items.toMutableList()

    @JvmStatic
    fun toMutableSet(items: Iterable<*>): MutableSet<Any?> = items.toMutableSet()

    /** A new list holding the elements. */
    @JvmStatic
    fun copyToList(items: Iterable<*>): List<Any?> = items.toCollection(ArrayList())

    /** A new insertion-ordered set holding the elements. */
    @JvmStatic
    fun copyToSet(items: Iterable<*>): Set<Any?> = items.toCollection(LinkedHashSet())

    /** A new list of the elements of both. */
    @JvmStatic
    fun plus(items: Collection<*>, more: Iterable<*>): ArrayList<Any?> {
        val result = ArrayList<Any?>(items)
        result.addAll(more)
        return result
    }

    @JvmStatic
    fun sortedWith(items: Iterable<*>, comparator: Comparator<*>): List<Any?> =
        items.sortedWith(comparator as Comparator<Any?>)

    /** The size of a collection, or defaultSize for any other iterable. */
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, defaultSize: Int): Int = if (items is Collection<*>) items.size else defaultSize

    @JvmStatic
    fun collectionSizeOrDefault(items: Iterable<*>, defaultSize: Int): Int = sizeOrDefault(items, defaultSize)

    /**
     * joinToString with the caller's defaults mask: bits 0-2 leave separator, prefix and postfix at
     * ", ", "" and "", bit 5 drops the transform.
     */
    @JvmStatic
    fun joinToString(
        items: Iterable<*>,
        separator: CharSequence?,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: Function1<*, *>?,
        mask: Int,
    ): String = items.joinToString(
        if (mask and 1 != 0 || separator == null) ", " else separator,
        if (mask and 2 != 0 || prefix == null) "" else prefix,
        if (mask and 4 != 0 || postfix == null) "" else postfix,
        transform = if (mask and 32 != 0) null else (transform as Function1<Any?, CharSequence>?),
    )
}
