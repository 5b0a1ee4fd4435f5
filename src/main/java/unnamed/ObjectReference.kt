package unnamed

/** A stored object, as some models name it. */
typealias ObjectReference = ObjectRef
