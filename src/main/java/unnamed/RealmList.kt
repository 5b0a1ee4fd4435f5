package unnamed

/** A list property of a model. */
typealias RealmList<E> = io.github.xilinjia.krdb.types.RealmList<E>
