package unnamed

/** Whether a property holds one value or a collection, as some models name it. */
typealias CollectionKind = CollectionType
