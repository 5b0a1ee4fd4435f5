package unnamed

/** The class key a schema declares before the store assigns one. */
object Clock {
    @JvmStatic
    fun now(): Long = RealmValues.defaultClassKey()

    @JvmStatic
    fun currentKey(): Long = RealmValues.defaultClassKey()
}
