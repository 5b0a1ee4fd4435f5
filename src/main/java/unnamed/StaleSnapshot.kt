package unnamed

/** The stored workout changed after the snapshot was taken. */
object StaleSnapshot : SnapshotResult
