package unnamed;

/** What an orphaned-media cleanup removed: bytes and file count. */
public final class CleanupResult {
    public final long deletedBytes;
    public final int deletedCount;

    public CleanupResult(long deletedBytes, int deletedCount) {
        this.deletedBytes = deletedBytes;
        this.deletedCount = deletedCount;
    }
}
