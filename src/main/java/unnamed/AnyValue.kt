package unnamed

/** A mixed value of the store: one value of any stored type. */
interface AnyValue {
    val type: PropertyType
}
