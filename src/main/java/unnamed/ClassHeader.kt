package unnamed

/** A model class as declared to the store, as Media names it. */
typealias ClassHeader = ClassSpec
