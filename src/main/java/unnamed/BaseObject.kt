package unnamed

/** A model object of the store. */
interface BaseObject : io.github.xilinjia.krdb.types.RealmObject
