package unnamed

/** Writes a list or dictionary held in a mixed value into the property with the given key of ref's object. */
class AnyCollectionSetter(private val ref: ObjectRef, private val key: Long, private val value: Any?, private val cache: MutableMap<Any?, Any?>, private val id: Byte) {
    fun set(): Nothing = throw UnsupportedOperationException("A mixed property holding a collection is not stored: ${ref.className}")
}
