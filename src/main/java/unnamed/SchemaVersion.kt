package unnamed

/** The class key a schema declares before the store assigns one. */
object SchemaVersion {
    @JvmStatic
    fun current(): Long = RealmValues.defaultClassKey()
}
