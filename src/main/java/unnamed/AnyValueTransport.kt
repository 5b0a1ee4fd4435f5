package unnamed

/** Writes a mixed value through the setter of its kind. */
object AnyValueTransport {
    @JvmStatic
    fun write(buffer: ArgsBuffer, value: AnyValue, primitive: AnyPrimitiveSetter, objects: AnyObjectSetter, list: AnyCollectionSetter, dictionary: AnyCollectionSetter) {
        when {
            value is BaseObject -> objects.set(value)
            value.value is List<*> -> list.set()
            value.value is Map<*, *> -> dictionary.set()
            else -> primitive.set(buffer.primitiveValue(value.value))
        }
    }

    /** The same, for callers that hold the values of the write in a ValueAllocator. */
    @JvmStatic
    fun write(allocator: ValueAllocator, value: AnyValue, primitive: AnyPrimitiveSetter, objects: AnyObjectSetter, list: AnyCollectionSetter, dictionary: AnyCollectionSetter) =
        ArgsBuffer().let { write(it, value, primitive, objects, list, dictionary); it.close() }

    @JvmStatic
    fun dispatch(buffer: ArgsBuffer, value: AnyValue, primitive: AnyPrimitiveSetter, objects: AnyObjectSetter, list: AnyCollectionSetter, dictionary: AnyCollectionSetter) =
        write(buffer, value, primitive, objects, list, dictionary)
}
