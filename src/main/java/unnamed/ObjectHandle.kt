package unnamed

/** A stored object, as the models name it. */
typealias ObjectHandle = ObjectRef
