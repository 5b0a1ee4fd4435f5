package unnamed;

/** WearSyncManager keeps one; nothing in the code reads or changes it. */
public final class PendingUpdates {
}
