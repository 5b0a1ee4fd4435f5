package unnamed

/** The type of a stored property, numbered as the store numbers it (declared in the order RealmClassImpl maps them). */
enum class PropertyType(val nativeValue: Int) {
    RLM_PROPERTY_TYPE_INT(0),
    RLM_PROPERTY_TYPE_BOOL(1),
    RLM_PROPERTY_TYPE_STRING(2),
    RLM_PROPERTY_TYPE_BINARY(4),
    RLM_PROPERTY_TYPE_MIXED(6),
    RLM_PROPERTY_TYPE_TIMESTAMP(8),
    RLM_PROPERTY_TYPE_FLOAT(9),
    RLM_PROPERTY_TYPE_DOUBLE(10),
    RLM_PROPERTY_TYPE_OBJECT(12),
    RLM_PROPERTY_TYPE_LINKING_OBJECTS(14),
    RLM_PROPERTY_TYPE_DECIMAL128(11),
    RLM_PROPERTY_TYPE_OBJECT_ID(15),
    RLM_PROPERTY_TYPE_UUID(17);

    companion object {
        @JvmStatic
        fun of(nativeValue: Int): PropertyType =
            entries.firstOrNull { it.nativeValue == nativeValue } ?: throw IllegalArgumentException("Unknown property type: $nativeValue")
    }
}
