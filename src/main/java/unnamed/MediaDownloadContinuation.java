/*
 * A coroutine body that does one of three jobs, chosen by kind. Kind 0 returns a copy of a
 * preferences snapshot with a string stored under key and key added to the receiverNames set. Kind
 * 1 loads or creates a measurement for a view model. Kind 2 downloads a URL into a disk cache
 * file. Each constructor fixes kind, create clones the body for a new continuation, and invoke
 * builds a fresh instance and runs invokeSuspend at once with Unit. Kinds 0 and 2 need receiver
 * set before invokeSuspend, which create and invoke do. No branch suspends: each returns its
 * result or throws.
 */
package unnamed;

import io.sydarix.data.measurements.MeasurementRealm;
import io.sydarix.data.media.MediaDownloadException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.ResultKt;
import kotlin.collections.SetsKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.coroutines.Continuation;

public final class MediaDownloadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the job in create, invokeSuspend and invoke: 0 is the preferences update, 1 the
     * measurement load, and any other value the download (its constructor uses 2).
     */
    public final byte kind;
    /**
     * Preference name for kind 0, measurement id for kind 1 (null means create a new one), and
     * download URL for kind 2.
     */
    public final String key;
    /**
     * String to store for kind 0, MeasurementType for kind 1, and DiskFileCache for kind 2.
     */
    public final Object value;
    /**
     * MutablePreferences for kind 0, MeasurementViewModel for kind 1 (set by its constructor), and
     * CoroutineScope for kind 2. Kinds 0 and 2 receive it from create or invoke after
     * construction.
     */
    public Object receiver;

    public MediaDownloadContinuation(String key, String value, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.key = key;
        this.value = value;
    }

    public MediaDownloadContinuation(DiskFileCache diskFileCache, String url, Continuation continuation) {
        super(2, continuation);
        this.kind = 2;
        this.value = diskFileCache;
        this.key = url;
    }

    public MediaDownloadContinuation(MeasurementViewModel measurementViewModel, MeasurementType measurementType, String measurementId, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.receiver = measurementViewModel;
        this.value = measurementType;
        this.key = measurementId;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        switch (this.kind) {
            case 0:
                MediaDownloadContinuation preferencesUpdate = new MediaDownloadContinuation(this.key, (String) this.value, continuation);
                preferencesUpdate.receiver = receiver;
                return preferencesUpdate;
            case 1:
                return new MediaDownloadContinuation((MeasurementViewModel) this.receiver, (MeasurementType) this.value, this.key, continuation);
            default:
                MediaDownloadContinuation download = new MediaDownloadContinuation((DiskFileCache) this.value, this.key, continuation);
                download.receiver = receiver;
                return download;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.kind) {
                case 0: {
                    // A failed resume result is rethrown before any preferences are read or
                    // written.
                    ResultKt.throwOnFailure(result);
                    MutablePreferences preferences = (MutablePreferences) this.receiver;
                    Map current = preferences.asMap();
                    // Writes go to a copy built from a new LinkedHashMap of the current entries,
                    // so the receiver's own map is not changed.
                    MutablePreferences updated = new MutablePreferences(new LinkedHashMap<>(current), false);
                    String storedValue = (String) value;
                    Preferences.Key keySetKey = PreferenceKeys.receiverNames;
                    Set storedKeys = (Set) preferences.get(keySetKey);
                    // The existing set is treated as empty when absent. SetsKt.plus returns a new
                    // set, so adding a key already present leaves the contents unchanged. Example:
                    // stored {a} with key b gives {a, b}, and key a gives {a}.
                    updated.set(keySetKey, SetsKt.plus(storedKeys == null ? SetsKt.emptySet() : storedKeys, key));
                    // The value itself is kept under a string key whose name is key, next to the
                    // set that lists all such names.
                    updated.set(PreferencesKeys.stringKey(key), storedValue);
                    return updated.toPreferences();
                }
                case 1: {
                    ResultKt.throwOnFailure(result);
                    MeasurementViewModel viewModel = (MeasurementViewModel) this.receiver;
                    viewModel.measurementType = (MeasurementType) value;
                    // isUpdating is true exactly when a measurement id was supplied.
                    viewModel.isUpdating = key != null;
                    MetricSample measurement = null;
                    if (key == null) {
                        // No id given: start a fresh, empty measurement
                        measurement = new MetricSample(IdGenerator.newId(), new Date(), 0.0, (MeasurementType) value, false, null, new Date());
                    } else {
                        LocalStore realm = viewModel.repository.realm;
                        Object[] queryArgs = {key};
                        // Finds the first MeasurementRealm whose id equals key. The id is bound as
                        // argument $0, not joined into the query text.
                        MeasurementRealm stored = (MeasurementRealm) realm.query(ServiceHolder.impl.classKeyFor(MeasurementRealm.class),
                                "id == $0", Arrays.copyOf(queryArgs, 1)).first().find();
                        // When no object has that id, measurement stays null and the
                        // requireNonNull below throws NullPointerException before the view model
                        // is touched.
                        if (stored != null) {
                            LinkedHashMap copies = new LinkedHashMap<>();
                            // Unmanaged and invalid objects are not copied. Each case passes the
                            // object and a message to io.sentry.m.j and returns null, leaving the
                            // view model unchanged.
                            if (!io.github.xilinjia.krdb.ext.RealmObjectExtKt.isManaged(stored)) {
                                io.sentry.m.j(stored, ".",
                                        "This object is unmanaged. Only managed objects can be copied: ");
                                return null;
                            }
                            if (!io.github.xilinjia.krdb.ext.RealmObjectExtKt.isValid(stored)) {
                                io.sentry.m.j(stored, ".",
                                        "Only valid objects can be copied from Realm. This object was either deleted, closed or its Realm has been closed, making this object invalid: ");
                                return null;
                            }
                            // The copy is driven by the object's mediator. copyToUnmanaged
                            // receives the object, 0 and an empty map, and the unmanaged result is
                            // turned into a MetricSample by AppUtils.convertMeasurement.
                            ObjectRef reference = stored.getObjectRef();
                            measurement = AppUtils.convertMeasurement((MeasurementRealm) RealmCopier.copyToUnmanaged(
                                    reference.getMediator(), stored, 0, copies));
                        }
                        Objects.requireNonNull(measurement);
                    }
                    viewModel.measurement = measurement;
                    // Runs only after measurement is assigned, so refreshState sees the new value.
                    viewModel.refreshState();
                    return Unit.INSTANCE;
                }
                default: {
                    // The scope is read here only so its context can be checked for cancellation
                    // during the copy loop.
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    ResultKt.throwOnFailure(result);
                    DiskFileCache cache = (DiskFileCache) value;
                    // Creates the cache directory before anything writes into it; the result is
                    // ignored, so an existing directory is fine.
                    cache.cacheDir.mkdirs();
                    File file = cache.fileFor(key);
                    // The body is written to a sibling .part file and renamed to the cache file
                    // only after the whole body is read, so an unfinished download never sits
                    // under the final name.
                    File partFile = new File(file.getPath() + ".part");
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.method("GET", null);
                    requestBuilder.url(key);
                    // A noStore CacheControl renders as a non-empty value, so the header is set.
                    // The empty branch would remove the header.
                    String cacheControl = new CacheControl.Builder().noStore().build()
                            .toString();
                    if (cacheControl.length() == 0) {
                        requestBuilder.removeHeader("Cache-Control");
                    } else {
                        requestBuilder.header("Cache-Control", cacheControl);
                    }
                    Request request = requestBuilder.build();
                    OkHttpClient client = cache.storage;
                    // execute blocks the current thread until the response headers arrive; the
                    // whole download runs synchronously inside invokeSuspend.
                    Response response = client.newCall(request).execute();
                    ResponseBody body = response.body();
                    try {
                        // Any status outside the success range throws MediaDownloadException with
                        // the code and URL; the outer catch closes the response first.
                        if (!response.isSuccessful()) {
                            throw new MediaDownloadException("Media download failed with HTTP " + response.code() + ": " + key);
                        }
                        long contentLength = body.contentLength();
                        // A negative length means the size is unknown and becomes a null total.
                        // Example: -1 gives null, 5000 gives 5000.
                        Long totalBytes = contentLength < 0L ? null : Long.valueOf(contentLength);
                        long downloaded = 0L;
                        MutableStateFlow<Object> progress = cache.getFlow(key);
                        // Subscribers see zero bytes before the first read, along with the total
                        // when it is known.
                        progress.setValue(new DownloadProgress(0L, totalBytes));
                        InputStream input = body.source().inputStream();
                        try {
                            FileOutputStream output = new FileOutputStream(partFile);
                            try {
                                byte[] buffer = new byte[8192];
                                long lastReported = 0L;
                                while (true) {
                                    // Throws CancellationException once the job is cancelled. It
                                    // is checked before each read, and the catch blocks close both
                                    // streams on the way out.
                                    JobKt.ensureActive(scope.getCoroutineContext());
                                    // read returns -1 at end of stream, which ends the loop; a
                                    // read of 0 bytes just continues.
                                    int read = input.read(buffer);
                                    if (read < 0) {
                                        break;
                                    }
                                    output.write(buffer, 0, read);
                                    downloaded += (long) read;
                                    // Progress is published at most once per 64 KiB
                                    if (downloaded - lastReported >= 65536L) {
                                        // Example: if every read fills the 8192-byte buffer, the
                                        // eighth read brings downloaded to 65536 and publishes;
                                        // the next update comes at 131072.
                                        progress.setValue(new DownloadProgress(downloaded, totalBytes));
                                        lastReported = downloaded;
                                    }
                                }
                            } catch (Throwable writeError) {
                                // closeFinally closes the stream and adds any close failure to the
                                // original error, which is then rethrown unchanged.
                                CloseableKt.closeFinally(output, writeError);
                                throw writeError;
                            }
                            // If closing fails, the enclosing handler catches it, closes input and
                            // rethrows.
                            output.close();
                        } catch (Throwable readError) {
                            CloseableKt.closeFinally(input, readError);
                            throw readError;
                        }
                        input.close();
                    } catch (Throwable responseError) {
                        CloseableKt.closeFinally(response, responseError);
                        throw responseError;
                    }
                    // On success the response is closed only after both streams are closed.
                    response.close();
                    // renameTo returns false on failure. The part file is then deleted and
                    // the error names the target.
                    if (partFile.renameTo(file)) {
                        // The returned value is the final cache file, which now holds the full
                        // body.
                        return file;
                    }
                    partFile.delete();
                    throw new java.io.IOException("Could not move downloaded media into place: " + file);
                }
            }
        } catch (Throwable undeclared) {
            // Every failure, checked or not, leaves invokeSuspend as the original Throwable,
            // without wrapping.
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                MutablePreferences mutablePreferences = (MutablePreferences) first;
                Continuation continuation = (Continuation) second;
                Unit unit = Unit.INSTANCE;
                MediaDownloadContinuation preferencesUpdate = new MediaDownloadContinuation(this.key, (String) this.value, continuation);
                preferencesUpdate.receiver = mutablePreferences;
                return preferencesUpdate.invokeSuspend(unit);
            }
            case 1: {
                CoroutineScope coroutineScope = (CoroutineScope) first;
                Continuation continuation = (Continuation) second;
                Unit unit = Unit.INSTANCE;
                return ((MediaDownloadContinuation) create(coroutineScope, continuation)).invokeSuspend(unit);
            }
            default: {
                CoroutineScope coroutineScope = (CoroutineScope) first;
                Continuation continuation = (Continuation) second;
                Unit unit = Unit.INSTANCE;
                MediaDownloadContinuation download = new MediaDownloadContinuation((DiskFileCache) this.value, this.key, continuation);
                download.receiver = coroutineScope;
                return download.invokeSuspend(unit);
            }
        }
    }

    /**
     * Never returns normally. The cast to T is erased at run time, so the given Throwable, checked
     * or not, is thrown as is. The RuntimeException return type lets callers write throw at the
     * call site.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
