package unnamed

/** A stored point in time, as the models name it. */
typealias Timestamp = io.github.xilinjia.krdb.types.RealmInstant
