package unnamed

/** A dictionary property of a model: a plain map while unmanaged, the stored dictionary once managed. */
interface PersistedDictionary<V> : io.github.xilinjia.krdb.types.RealmDictionary<V>
