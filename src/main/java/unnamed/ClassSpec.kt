package unnamed

/**
 * A model class as declared to the store: its name, the name of its primary key ("" for none),
 * how many stored and computed properties it has, its key (once the store has it) and its flags
 * (1 = embedded).
 */
open class ClassSpec(
    @JvmField val name: String,
    @JvmField val primaryKey: String,
    @JvmField val propertyCount: Long,
    @JvmField val computedPropertyCount: Long,
    @JvmField val key: Long,
    @JvmField val flags: Int,
) {
    val isEmbedded: Boolean get() = flags and 1 != 0

    /** The kind under the names RealmClassImpl reads (flags 1 = embedded, 2 = asymmetric). */
    @JvmField val embedded: Boolean = flags and 1 != 0
    @JvmField val asymmetric: Boolean = flags and 2 != 0

    override fun toString(): String = "ClassSpec($name)"
}
