package unnamed;

import java.io.File;

/**
 * Deletes old media files no exercise refers to (SuspendTask kind 5): picked files in mediaDir
 * and downloads in cacheDir, each older than its maximum age in milliseconds.
 */
public final class OrphanedMediaCleaner {
    // Nothing in the code shows the two ages; set them before running a cleanup.
    public static long MEDIA_MAX_AGE;
    public static long CACHE_MAX_AGE;

    public LocalStore realm;
    public DiskFileCache cache;
    public File mediaDir;
    public File cacheDir;
}
