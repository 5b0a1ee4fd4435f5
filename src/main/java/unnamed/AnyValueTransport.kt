package unnamed

import io.github.xilinjia.krdb.internal.interop.realm_value_t

/** Writes a mixed value through the setter of its kind. */
object AnyValueTransport {
    @JvmStatic
    fun write(buffer: ArgsBuffer, value: AnyValue, primitive: AnyPrimitiveSetter, objects: AnyObjectSetter, list: AnyCollectionSetter, dictionary: AnyCollectionSetter) =
        write(value, primitive, objects, list, dictionary, buffer::primitiveValue)

    /** The same, for callers that hold the values of the write in a ValueAllocator. */
    @JvmStatic
    fun write(allocator: ValueAllocator, value: AnyValue, primitive: AnyPrimitiveSetter, objects: AnyObjectSetter, list: AnyCollectionSetter, dictionary: AnyCollectionSetter) =
        write(value, primitive, objects, list, dictionary, allocator::primitiveValue)

    // A single value is made by the caller's buffer or allocator, which frees it after the write.
    private fun write(value: AnyValue, primitive: AnyPrimitiveSetter, objects: AnyObjectSetter, list: AnyCollectionSetter, dictionary: AnyCollectionSetter, make: (Any?) -> realm_value_t) {
        when {
            value is BaseObject -> objects.set(value)
            value.value is List<*> -> list.set()
            value.value is Map<*, *> -> dictionary.set()
            else -> primitive.set(make(value.value))
        }
    }

    @JvmStatic
    fun dispatch(buffer: ArgsBuffer, value: AnyValue, primitive: AnyPrimitiveSetter, objects: AnyObjectSetter, list: AnyCollectionSetter, dictionary: AnyCollectionSetter) =
        write(buffer, value, primitive, objects, list, dictionary)
}
