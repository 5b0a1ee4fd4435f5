package unnamed

/** A list property of a model: a plain list while unmanaged, the stored list once managed. */
interface PersistedList<E> : io.github.xilinjia.krdb.types.RealmList<E>
