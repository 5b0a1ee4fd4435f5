package unnamed

/** Another workout is in progress on the phone. */
class OtherWorkoutInProgress : SnapshotResult
