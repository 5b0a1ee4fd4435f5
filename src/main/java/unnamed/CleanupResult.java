package unnamed;

/** What an orphaned-media cleanup removed: bytes and file count (MediaCleanupWorker logs the count). */
public final class CleanupResult {
    public final long deletedBytes;
    public final int removedCount;

    public CleanupResult(long deletedBytes, int removedCount) {
        this.deletedBytes = deletedBytes;
        this.removedCount = removedCount;
    }
}
