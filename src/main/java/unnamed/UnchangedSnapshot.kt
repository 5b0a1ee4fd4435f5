package unnamed

/** The stored workout is the snapshot's version. */
object UnchangedSnapshot : SnapshotResult
