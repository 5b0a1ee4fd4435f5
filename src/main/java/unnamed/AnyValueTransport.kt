package unnamed

/** Writes a mixed value through the setter of its kind. */
object AnyValueTransport {
    @JvmStatic
    fun write(buffer: ArgsBuffer, value: AnyValue, primitive: AnyPrimitiveSetter, objects: AnyObjectSetter, list: AnyCollectionSetter, dictionary: AnyCollectionSetter) {
        when (value) {
            is BaseObject -> objects.set(value)
            else -> throw IllegalArgumentException("Unsupported mixed value of type ${value.type}")
        }
    }

    /** The same, for callers that hold the values of the write in a ValueAllocator. */
    @JvmStatic
    fun write(allocator: ValueAllocator, value: AnyValue, primitive: AnyPrimitiveSetter, objects: AnyObjectSetter, list: AnyCollectionSetter, dictionary: AnyCollectionSetter) =
        write(ArgsBuffer(), value, primitive, objects, list, dictionary)

    @JvmStatic
    fun dispatch(buffer: ArgsBuffer, value: AnyValue, primitive: AnyPrimitiveSetter, objects: AnyObjectSetter, list: AnyCollectionSetter, dictionary: AnyCollectionSetter) =
        write(buffer, value, primitive, objects, list, dictionary)
}
