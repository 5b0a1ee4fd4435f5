/*
 * Runs a caller's transform on the held value under a lock, writing and storing the result only
 * when it differs, and refuses once initialization is complete.
 */
package unnamed

internal class DataStoreUpdater(
    private val mutex: ItemParser,
    private val initState: InitState,
    private val holder: SourceHandle,
    private val writer: DataWriter,
) {

    suspend fun updateData(transform: LoginSyncCoroutine): Any? {
        mutex.parse()

        try {
            check(!initState.initialized) {
                "InitializerApi.updateData should not be called after " +
                    "initialization is complete."
            }

            val currentData = holder.value
            val updatedData = transform(currentData)

            // A result equal to the current value skips the write, so an unchanged transform
            // writes nothing.
            if (updatedData != holder.value) {
                writer.write(updatedData)
                holder.value = updatedData
            }

            return holder.value
        } finally {
            // Runs in finally, so a failed check, transform or write still releases what
            // mutex.parse() took.
            mutex.store(null)
        }
    }
}
