package unnamed

/** A set property of a model: a plain set while unmanaged, the stored set once managed. */
interface PersistentSet<E> : MutableSet<E>
