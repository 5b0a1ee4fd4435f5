package unnamed

/** Inserts items within a write (StorageProvider.storage, SuspendTaskLambda 12). */
interface ItemStorage {
    fun insertAll(items: List<*>, scope: WriteScope)
}
