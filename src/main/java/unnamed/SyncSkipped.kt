package unnamed

/** A run with nothing to do (no one signed in): complete, without PR work or post-sync hooks. */
object SyncSkipped : SyncOutcome.Complete()
