package unnamed

/**
 * The test the models drop list entries by: true for a null entry (a value the JSON named that
 * did not map to a known constant). The tag byte only names the call site.
 */
class EntryFilter(@JvmField val tag: Byte) : (Any?) -> Boolean {
    override fun invoke(entry: Any?): Boolean = entry == null
}
