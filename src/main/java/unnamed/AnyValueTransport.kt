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
}
