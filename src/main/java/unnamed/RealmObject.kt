package unnamed

/** The marker of a model class. */
typealias RealmObject = io.github.xilinjia.krdb.types.RealmObject
