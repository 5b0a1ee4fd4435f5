package unnamed

/** A property of a model class as declared to the store, as some models name it. */
typealias PropertyInfo = PropertySpec
