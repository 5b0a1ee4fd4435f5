package unnamed

/** The snapshot's workout was stored: isNew when no workout had its id, shouldReset when it is no longer in progress. */
class SnapshotApplied(@JvmField val isNew: Boolean, @JvmField val shouldReset: Boolean) : SnapshotResult
