package unnamed

/**
 * Writes the app's workouts to Health Connect, as HealthConnectSyncWorker drives it: first the
 * entries created since the last run, then the updated ones, then the deleted ones, each step
 * handling at most batchSize entries. isEnabled is false while the user has the sync turned off.
 */
interface SyncUseCase {
    suspend fun isEnabled(): Boolean

    suspend fun syncCreated(batchSize: Int)

    suspend fun syncUpdated(batchSize: Int)

    suspend fun syncDeleted(batchSize: Int)
}
