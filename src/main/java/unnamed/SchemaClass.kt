package unnamed

/** A model class as declared to the store, as some models name it. */
typealias SchemaClass = ClassSpec
