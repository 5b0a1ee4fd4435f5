package unnamed

/**
 * An immutable set of key-value pairs (LoaderManagerImpl's snapshot: retainOnly swaps it, retainedMap
 * cuts it down to some keys). Two snapshots are equal when their pairs are.
 */
data class KeyValueStoreSnapshot(@JvmField val values: Map<Any?, Any?>) {
    companion object {
        @JvmField
        val EMPTY = KeyValueStoreSnapshot(emptyMap())
    }
}
