package unnamed

/** Whether a property holds one value, a list, a set or a dictionary, numbered as the store numbers it. */
enum class CollectionType(val nativeValue: Int) {
    RLM_COLLECTION_TYPE_NONE(0),
    RLM_COLLECTION_TYPE_LIST(1),
    RLM_COLLECTION_TYPE_SET(2),
    RLM_COLLECTION_TYPE_DICTIONARY(4);

    companion object {
        @JvmStatic
        fun of(nativeValue: Int): CollectionType =
            entries.firstOrNull { it.nativeValue == nativeValue } ?: throw IllegalArgumentException("Unknown collection type: $nativeValue")
    }
}
