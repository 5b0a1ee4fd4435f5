package unnamed;

/** What WearSyncManager reports to its workout tracker after applying a watch's change. */
public enum WorkoutSyncEvent {
    STARTED,
    UPDATED,
    FINISHED,
    DISCARDED
}
