package unnamed

/** A mixed value of the store: one value of any stored type. */
interface AnyValue {
    val type: PropertyType

    /** The value held, unless it is a model object: a single value, a List or a Map. */
    val value: Any?
}
