package unnamed

/** A model class as declared to the store. */
typealias ClassInfo = ClassSpec
