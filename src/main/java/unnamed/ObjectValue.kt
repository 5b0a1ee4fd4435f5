package unnamed

/** A stored object held as a value, as UserGoalsRealm names it. */
typealias ObjectValue = ObjectRef
