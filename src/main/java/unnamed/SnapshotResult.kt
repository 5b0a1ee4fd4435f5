package unnamed

/** What WorkoutRepository.applyRemoteWorkout did with a watch's workout snapshot (WearSyncManager.applySnapshot). */
sealed interface SnapshotResult
