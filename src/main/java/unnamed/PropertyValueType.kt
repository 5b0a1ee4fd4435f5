package unnamed

/** The type of a stored property, as BarRealm names it. */
typealias PropertyValueType = PropertyType
