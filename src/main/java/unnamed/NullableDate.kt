package unnamed

/** A stored point in time, as BarRealm and WidgetRealm name it. */
typealias NullableDate = io.github.xilinjia.krdb.types.RealmInstant
