package unnamed

/** The class key a schema declares before the store assigns one. */
object ClassKeys {
    @JvmStatic
    fun defaultKey(): Long = RealmValues.defaultClassKey()
}
