package unnamed

/** Makes the unmanaged dictionaries of new model objects. */
object DictionaryFactory {
    private class Unmanaged<V> : LinkedHashMap<String, V>(), PersistedDictionary<V>

    @JvmStatic
    fun <V> emptyDictionary(): PersistedDictionary<V> = Unmanaged()
}
