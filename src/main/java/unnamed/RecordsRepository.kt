package unnamed

/** The records of the records edit screen: kept in [localCache]; changes also go to [coordinator] when there is one. */
class RecordsRepository(@JvmField val localCache: RecordsCache, @JvmField val coordinator: SyncCoordinator?) {
    fun loadRecords(): List<Any> = localCache.records
}
