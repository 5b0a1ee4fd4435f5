package unnamed;

/** A stored workout as WearSyncManager.publishState reads it. */
public enum WorkoutCompletion {
    IN_PROGRESS,
    FINISHED,
    DISCARDED
}
