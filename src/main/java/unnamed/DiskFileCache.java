package unnamed;

import java.io.File;
import java.security.MessageDigest;
import java.util.LinkedHashMap;

import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import okhttp3.OkHttpClient;

/** Cache for media files held in [cacheDir]. */
public final class DiskFileCache {
    public final OkHttpClient storage;
    public final File cacheDir;
    public final CoroutineScope scope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    // One download job per id; jobs stay cached once started.
    public final LinkedHashMap<String, Deferred<Object>> jobCache = new LinkedHashMap<>();

    // One state holder per id.
    public final LinkedHashMap<String, MutableStateFlow<Object>> flowCache =
            new LinkedHashMap<>();

    public DiskFileCache(OkHttpClient storage, File cacheDir) {
        this.storage = storage;
        this.cacheDir = cacheDir;
    }

    /** Runs the download task for [uriString] in the IO context. */
    public Object fetchSuspend(String uriString, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new MediaDownloadContinuation(this, uriString, null), continuation);
    }

    /** Returns the cached download job for [id], starting a new one if none exists. */
    public Deferred<Object> getOrStartDownload(String id) {
        Deferred<Object> job;
        // Lookup and insert share one lock, so concurrent callers for the same id get one job.
        synchronized (jobCache) {
            Deferred<Object> existing = jobCache.get(id);
            if (existing == null) {
                Deferred<Object> started = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, new SuspendTaskLambda(this, id, (byte) 29));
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
            byte[] digest = messageDigest.digest(id.getBytes(Charsets.UTF_8));
            // The name comes from the SHA-256 digest of the id, so the same id always maps to the
            // same file.
            String collect = ArraysKt.joinToString(digest, "", "", "", -1, "...", (Function1) new ListFilter((byte) 4));
            String ext = StringsKt.substringAfterLast(StringsKt.substringAfterLast(StringsKt.substringBefore(id, '?', id), '/', ""), '.', "");
            // The extension is kept only at 1 to 5 characters, so "jpeg" is kept but an empty or
            // six-character one is dropped.
            if (ext.length() <= 0 || ext.length() > 5) {
                ext = null;
            }
            String name = ext != null ? collect + "." + ext : collect;
            return new File(cacheDir, name);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Downloads on first use (serialized via [getOrStartDownload]). */
    public Object getFile(String id, Continuation continuation) {
        File file = fileFor(id);
        // A directory or missing path counts as not downloaded.
        if (!file.isFile()) {
            file = null;
        }
        if (file != null) {
            // Publishes the present state so observers of this id see the file even without a
            // download.
            getFlow(id).setValue(new MediaFilePresent(file));
            return file;
        }
        // Waits on the shared job rather than starting another download for this id.
        return getOrStartDownload(id).await(continuation);
    }

    /** The shared state holder for [id], seeded from the on-disk file. */
    public MutableStateFlow<Object> getFlow(String id) {
        synchronized (flowCache) {
            MutableStateFlow<Object> flow = flowCache.get(id);
            // The disk check runs only when the holder is first created; later changes come from
            // updates such as the one in getFile.
            if (flow == null) {
                File file = fileFor(id);
                flow = StateFlowKt.MutableStateFlow(file.isFile() ? new MediaFilePresent(file) : MediaFileAbsent.INSTANCE);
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
