package unnamed;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Deletes old media files no exercise refers to (SuspendTask kind 5): picked files in mediaDir
 * and downloads in cacheDir, each older than its maximum age in milliseconds. MediaCleanupWorker
 * runs it; AppWorkerFactory builds it from the store, the download cache and the two folders.
 */
public final class OrphanedMediaCleaner {
    // The code shows no ages; both are the 15 minutes MediaWorkEnqueuer gives the cleanup before it
    // runs, so a file picked or downloaded since the media works were queued stays.
    public static final long MEDIA_MAX_AGE = TimeUnit.MINUTES.toMillis(15);
    public static final long CACHE_MAX_AGE = TimeUnit.MINUTES.toMillis(15);

    public LocalStore realm;
    public DiskFileCache cache;
    public File mediaDir;
    public File cacheDir;

    public OrphanedMediaCleaner(LocalStore realm, DiskFileCache cache, File mediaDir, File cacheDir) {
        this.realm = realm;
        this.cache = cache;
        this.mediaDir = mediaDir;
        this.cacheDir = cacheDir;
    }

    /** Runs the cleanup (kind 5 never suspends) and returns what it removed. */
    public CleanupResult collectGarbage() {
        return (CleanupResult) new SuspendTask(this, null, (byte) 5).invokeSuspend(Unit.INSTANCE);
    }
}
