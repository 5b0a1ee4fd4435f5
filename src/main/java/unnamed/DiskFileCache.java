package unnamed;

import java.io.File;
import java.security.MessageDigest;
import java.util.LinkedHashMap;

/** Cache for media files held in [cacheDir]. */
public final class DiskFileCache {
    public final HttpCallFactory storage;
    public final File cacheDir;
    public final z51 scope =
            s01.a(yj0.H(qq4.b(), wi1.u));

    // One download job per id; jobs stay cached once started.
    public final LinkedHashMap<String, lm1> jobCache = new LinkedHashMap<>();

    // One state holder per id.
    public final LinkedHashMap<String, zi7> flowCache =
            new LinkedHashMap<>();

    public DiskFileCache(HttpCallFactory storage, File cacheDir) {
        this.storage = storage;
        this.cacheDir = cacheDir;
    }

    /** Runs the download task for [uriString] in the wi1.u context. */
    public Object fetchSuspend(String uriString, SuspendTaskLambda cellCallback) {
        return i29.i0(wi1.u, new MediaDownloadContinuation(this, uriString, null), cellCallback);
    }

    /** Returns the cached download job for [id], starting a new one if none exists. */
    public lm1 getOrStartDownload(String id) {
        lm1 job;
        // Lookup and insert share one lock, so concurrent callers for the same id get one job.
        synchronized (jobCache) {
            lm1 existing = jobCache.get(id);
            if (existing == null) {
                mm1 started = i29.e(scope, null, new SuspendTaskLambda(this, id, null, (byte) 29), 1);
                jobCache.put(id, started);
                started.start();
                return started;
            }
            job = existing;
        }
        return job;
    }

    /** The on-disk target for [id] (hashed name), whether or not the media is downloaded. */
    public File fileFor(String id) {
        try {
            // getInstance declares a checked exception, which the catch below rethrows unchecked.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] digest = messageDigest.digest(id.getBytes(oq0.a));
            // The name comes from the SHA-256 digest of the id, so the same id always maps to the
            // same file.
            String collect = zo.k0(digest, "", new ListFilter((byte) 4), 30);
            String ext = el7.u0('.', el7.u0('/', el7.v0(id, '?'), ""), "");
            // The extension is kept only at 1 to 5 characters, so "jpeg" is kept but an empty or
            // six-character one is dropped.
            if (ext.length() <= 0 || ext.length() > 5) {
                ext = null;
            }
            String name = ext != null ? iu0.p(collect, ".", ext) : collect;
            return new File(cacheDir, name);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Downloads on first use (serialized via [getOrStartDownload]). */
    public Object getFile(String id, DownloadMediaContinuation cellCallback) {
        File file = fileFor(id);
        // A directory or missing path counts as not downloaded.
        if (!file.isFile()) {
            file = null;
        }
        if (file != null) {
            // Publishes the present state so observers of this id see the file even without a
            // download.
            getFlow(id).l(null, new MediaFilePresent(file));
            return file;
        }
        // Waits on the shared job rather than starting another download for this id.
        return getOrStartDownload(id).f(cellCallback);
    }

    /** The shared state holder for [id], seeded from the on-disk file. */
    public zi7 getFlow(String id) {
        synchronized (flowCache) {
            zi7 flow = flowCache.get(id);
            // The disk check runs only when the holder is first created; later changes come from
            // updates such as the one in getFile.
            if (flow == null) {
                File file = fileFor(id);
                flow = (zi7) aj7.a(file.isFile() ? new MediaFilePresent(file) : MediaFileAbsent.INSTANCE);
                flowCache.put(id, flow);
            }
            return flow;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
