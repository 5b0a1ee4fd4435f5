package unnamed

/** A property of the public schema: a its name, b its type. */
class RealmPropertyImpl {
    @JvmField var a: String? = null
    @JvmField var b: PropertyTypeBase? = null
}
