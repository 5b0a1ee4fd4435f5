package unnamed

/** Writes a model object held in a mixed value into the property with the given key of ref's object. */
class AnyObjectSetter(private val ref: ObjectRef, private val key: Long, private val cache: MutableMap<Any?, Any?>, private val id: Byte) {
    fun set(value: BaseObject?) {
        val allocator = ValueAllocator()
        AnyPrimitiveSetter(ref, key, id).set(ObjectCopier.toStoreValue(ref.owner, value, UpdatePolicy.ALL, cache, allocator))
        allocator.free()
    }
}
