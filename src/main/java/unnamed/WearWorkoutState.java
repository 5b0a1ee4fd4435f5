package unnamed;

/**
 * The state a wear workout snapshot carries (WorkoutSnapshot.state; WearSyncManager publishes
 * FINISHED or DISCARDED). IN_PROGRESS is the state of the watch's own in-progress snapshots, which
 * the phone reads. Named apart from the first commit's WorkoutState data class, its other callers' class.
 */
public enum WearWorkoutState {
    IN_PROGRESS,
    FINISHED,
    DISCARDED
}
