/*
 * Packs twelve small coroutine jobs into one Function2 class: kind picks the block, and target is
 * the object that block works on. invoke calls create to get a fresh task of the same kind bound
 * to the caller's continuation, then runs its invokeSuspend once with Unit. Every block first
 * rethrows a failed result, then finishes without suspending and returns Unit, a value or null.
 * The jobs fill the exercise and workout state flows, maintain a disk cache, summarize exercise
 * history, delete orphaned media, grab a video frame, close a Realm and its parts, detach a
 * lifecycle tracker and signal a refresh.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import io.sydarix.data.exercises.ExerciseRealm;
import io.sydarix.data.exercises.Media;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;
import kotlin.coroutines.Continuation;

public final class SuspendTask extends SuspendLambdaBase implements Function2 {
    // Selects which block this task runs
    public final byte kind;
    /**
     * Must have the type that kind's branch casts to, both in create and in invokeSuspend; a
     * mismatch throws ClassCastException.
     */
    public final Object target;

    public SuspendTask(Object target, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
    }

    // Deletes the files in dir that are older than maxAge and accepted by the filter, counting them
    public static final void deleteOldFiles(long now, IntHolder deletedCount, LongHolder deletedBytes, File dir, long maxAge, Function1 filter) {
        // listFiles returns null for a missing or unreadable directory, and that case is treated
        // as empty.
        File[] files = dir.listFiles();
        if (files == null) {
            files = new File[0];
        }
        ArrayList<File> candidates = new ArrayList<>();
        for (File file : files) {
            // Only plain files qualify and the age test is strict, and the filter runs last, only
            // for files already old enough; e.g. now 10000, lastModified 4000 and maxAge 5000 give
            // an age of 6000 > 5000, so the filter is asked.
            if (file.isFile() && now - file.lastModified() > maxAge && (Boolean) filter.invoke(file)) {
                candidates.add(file);
            }
        }
        // All matches are collected before any deletion; the caller shares the two holders, so
        // repeated calls add to the same totals.
        for (File file : candidates) {
            // The length is read before delete because a deleted file reports length 0.
            long length = file.length();
            if (file.delete()) {
                deletedCount.value++;
                deletedBytes.value += length;
                Timber.Forest.d("Deleted orphaned media %s (%d bytes)", file, length);
                continue;
            }
            // A failed delete is logged and left out of both totals.
            Timber.Forest.w("Could not delete orphaned media %s", file);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        Object target = this.target;
        // The new task copies kind and target, takes the given continuation and ignores value; any
        // kind outside 0 to 10 falls to the default branch and becomes 11.
        switch (kind) {
            case 0:
                return new SuspendTask((ExerciseListLoader) target, continuation, (byte) 0);
            case 1:
                return new SuspendTask((WorkoutListLoader) target, continuation, (byte) 1);
            case 2:
                return new SuspendTask((DiskLruCacheState) target, continuation, (byte) 2);
            case 3:
                return new SuspendTask((ExerciseHistoryLoader) target, continuation, (byte) 3);
            case 4:
                return new SuspendTask((RealmReference) target, continuation, (byte) 4);
            case 5:
                return new SuspendTask((OrphanedMediaCleaner) target, continuation, (byte) 5);
            case 6:
                return new SuspendTask((VideoFrameFetcher) target, continuation, (byte) 6);
            case 7:
                return new SuspendTask((RealmInstance) target, continuation, (byte) 7);
            case 8:
                return new SuspendTask((RealmNotifier) target, continuation, (byte) 8);
            case 9:
                return new SuspendTask((RealmWriter) target, continuation, (byte) 9);
            case 10:
                return new SuspendTask((ObservedOwner) target, continuation, (byte) 10);
            default:
                return new SuspendTask((RefreshTrigger) target, continuation, (byte) 11);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (kind) {
                case 0: {
                    MiscUtilKt.throwIfFailure(result);
                    ExerciseListLoader loader = (ExerciseListLoader) this.target;
                    kotlinx.coroutines.flow.MutableStateFlow exercises = loader.exercises;
                    LocalStore realm = loader.realmHolder.realm;
                    // The single argument true is bound to $0, and the matches are sorted
                    // ascending by cachedName.
                    Object[] args = {Boolean.TRUE};
                    QueryResults results = realm.query(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ExerciseRealm.class), "cachedName != nil AND isHidden == $0",
                            Arrays.copyOf(args, 1)).sort("cachedName", SortOrder.ASCENDING).find();
                    // collectionSizeOrDefault gives the results' size when they form a Collection
                    // and 10 otherwise; it sets only the list's initial capacity.
                    ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(results, 10));
                    java.util.Iterator iterator = results.iterator();
                    while (iterator.hasNext()) {
                        list.add(AppUtils2.toExercise((ExerciseRealm) iterator.next()));
                    }
                    // The flow's value is replaced with the whole new list.
                    exercises.setValue(list);
                    return Unit.INSTANCE;
                }
                case 1: {
                    MiscUtilKt.throwIfFailure(result);
                    WorkoutListLoader loader = (WorkoutListLoader) this.target;
                    // Integer.MAX_VALUE as the limit, with every conversion option, loads every finished workout.
                    ArrayList workouts = ((WorkoutRepository) loader.workoutSource).getRecentWorkouts(Integer.MAX_VALUE, new ConversionFlags(31));
                    ArrayList items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(workouts, 10));
                    for (Workout workout : (ArrayList<Workout>) workouts) {
                        // Each item keeps the workout's id, its start date as epoch milliseconds
                        // and the workout itself.
                        items.add(new WorkoutItem(workout.id, workout.startDate.getTime(), workout));
                    }
                    CurrentProfile profile = ((WorkoutListProfiles) loader.profiles).currentProfile();
                    // Without a current profile the setting defaults to 0.
                    int setting = profile != null ? profile.settings.value : 0;
                    loader.state.setValue(new WorkoutListState(setting, items));
                    return Unit.INSTANCE;
                }
                case 2: {
                    MiscUtilKt.throwIfFailure(result);
                    DiskLruCacheState cache = (DiskLruCacheState) this.target;
                    // Both maintenance steps run under the cache's lock, and nothing is done
                    // before the cache is initialized or once it is closed.
                    synchronized (cache.lock) {
                        if (!cache.initialized || cache.closed) {
                            return Unit.INSTANCE;
                        }
                        try {
                            // Lets the IOException catch below compile
                            if (false) {
                                throw (IOException) null;
                            }
                            cache.trimToSize();
                        } catch (IOException e) {
                            // A trim failure is only recorded, so the journal step below still
                            // runs.
                            cache.mostRecentTrimFailed = true;
                        }
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // The journal is rebuilt only once redundantOpCount reaches 2000.
                            if (cache.redundantOpCount >= 2000) {
                                cache.rebuildJournal();
                            }
                        } catch (IOException e) {
                            cache.mostRecentRebuildFailed = true;
                            // After a failed rebuild, journal writes go to a buffered blackhole
                            // sink, which discards everything instead of failing.
                            cache.journalWriter = okio.Okio.buffer(okio.Okio.blackhole());
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    MiscUtilKt.throwIfFailure(result);
                    // Unlike the list loaders, this block returns its list as the task result
                    // instead of publishing it to a flow.
                    Iterable exercises = ExerciseQueries.findExercises(((ExerciseHistoryLoader) this.target).realmHolder.realm);
                    ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(exercises, 10));
                    for (ExerciseRealm exercise : (Iterable<ExerciseRealm>) exercises) {
                        Exercise model = AppUtils2.toExercise(exercise);
                        io.github.xilinjia.krdb.types.RealmInstant timestamp = exercise.get_lastPerformed();
                        // A missing last-performed instant becomes a null date.
                        Date date = timestamp != null ? InstantDates.INSTANCE.toDate(timestamp) : null;
                        int count = exercise.getPerformedCount();
                        list.add(new ExerciseSummary(model, date, count));
                    }
                    return list;
                }
                case 4:
                    MiscUtilKt.throwIfFailure(result);
                    // The reference's native pointer is passed to RealmInteropCalls.a, and that
                    // call's return value becomes the task result.
                    return RealmInteropCalls.a(((NativePointerHolder) ((RealmReference) this.target).handle).pointer());
                case 5: {
                    MiscUtilKt.throwIfFailure(result);
                    OrphanedMediaCleaner cleaner = (OrphanedMediaCleaner) this.target;
                    Object[] args = new Object[0];
                    // TRUEPREDICATE matches every stored exercise, so media from all of them are
                    // gathered.
                    QueryResults results = cleaner.realm.query(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ExerciseRealm.class), "TRUEPREDICATE", Arrays.copyOf(args, 0)).find();
                    ArrayList media = new ArrayList<>();
                    java.util.Iterator iterator = results.iterator();
                    while (iterator.hasNext()) {
                        kotlin.collections.CollectionsKt.addAll(media, CollectionUtils.toList(((ExerciseRealm) iterator.next()).getMedia()));
                    }
                    ArrayList fileNames = new ArrayList<>();
                    for (Media item : (ArrayList<Media>) media) {
                        String name = item.getLocalPath();
                        if (name != null) {
                            fileNames.add(name);
                        }
                    }
                    // keptFiles holds the non-null local paths of that media; copying into a set
                    // drops duplicates.
                    Set keptFiles = CollectionUtils.copyToSet(fileNames);
                    ArrayList urls = new ArrayList<>();
                    for (Media item : (ArrayList<Media>) media) {
                        String url = item.getUrl();
                        if (url != null) {
                            urls.add(url);
                        }
                    }
                    // cachedNames holds, for each non-null URL, the bare file name that
                    // cleaner.cache.fileFor gives; the LinkedHashSet drops repeats.
                    Collection cachedNames = new LinkedHashSet<>();
                    for (String url : (ArrayList<String>) urls) {
                        cachedNames.add(cleaner.cache.fileFor(url).getName());
                    }
                    // One timestamp serves both passes, so files in the two directories are aged
                    // against the same moment.
                    long now = System.currentTimeMillis();
                    IntHolder deletedCount = new IntHolder();
                    LongHolder deletedBytes = new LongHolder();
                    // The first pass sweeps mediaDir with MEDIA_MAX_AGE and the filter built from
                    // keptFiles. The second sweeps cacheDir with CACHE_MAX_AGE and the filter
                    // built from cachedNames. Both passes add to the same counters.
                    deleteOldFiles(now, deletedCount, deletedBytes, cleaner.mediaDir, OrphanedMediaCleaner.MEDIA_MAX_AGE, new GroupedLambda(keptFiles, (byte) 29));
                    deleteOldFiles(now, deletedCount, deletedBytes, cleaner.cacheDir, OrphanedMediaCleaner.CACHE_MAX_AGE, new CacheNameFilter(cachedNames, (byte) 0));
                    int count = deletedCount.value;
                    if (count > 0) {
                        Timber.Forest tree = Timber.Forest;
                        Object[] logArgs = new Object[2];
                        logArgs[0] = Integer.valueOf(count);
                        // Bytes are shown in decimal megabytes, e.g. 2500000 bytes logs as 2.5 MB;
                        // nothing is logged when no file was deleted.
                        logArgs[1] = Double.valueOf(deletedBytes.value / 1E06);
                        tree.i("Removed %d orphaned media files (%.1f MB)", logArgs);
                    }
                    // The result carries the totals of both passes.
                    return new CleanupResult(deletedBytes.value, deletedCount.value);
                }
                case 6: {
                    MiscUtilKt.throwIfFailure(result);
                    Uri uri = ((UriSource) ((VideoFrameFetcher) this.target).source).uri;
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    Bitmap frame;
                    try {
                        String path = uri.getPath();
                        // A URI with no scheme is passed as its full string, a file URI with a
                        // path is passed as that path, and any other scheme is passed as a string
                        // with an empty header map.
                        if (uri.getScheme() == null) {
                            retriever.setDataSource(uri.toString());
                        } else if (Objects2.equal(uri.getScheme(), "file") && path != null) {
                            retriever.setDataSource(path);
                        } else {
                            retriever.setDataSource(uri.toString(), java.util.Collections.emptyMap());
                        }
                        // Asks for the sync frame closest to time 0, the start of the video.
                        frame = retriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    } catch (Exception e) {
                        frame = null;
                    } finally {
                        retriever.release();
                    }
                    if (frame == null) {
                        // With no frame the result is null rather than an error.
                        return null;
                    }
                    // The frame is wrapped as a Coil image result that reports DataSource.NETWORK.
                    return new coil3.fetch.ImageFetchResult(new coil3.BitmapImage(frame, true), false, coil3.decode.DataSource.NETWORK);
                }
                case 7: {
                    MiscUtilKt.throwIfFailure(result);
                    RealmInstance realm = (RealmInstance) this.target;
                    RealmWriter writer = realm.writer;
                    // The writer check comes first, before anything is closed.
                    writer.checkNotInTransaction("Cannot close in a transaction block");
                    // runBlocking runs each nested task as a Function2, and its invoke makes a
                    // copy bound to runBlocking's own continuation, so the null given here is
                    // never used to resume.
                    kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new SuspendTask(writer, null, (byte) 9));
                    kotlinx.coroutines.CoroutineScopeKt.cancel(realm.scope, null);
                    RealmNotifier notifier = realm.notifier;
                    // The notifier's Realm is closed after the scope is cancelled, on the
                    // notifier's own dispatcher.
                    kotlinx.coroutines.BuildersKt.runBlocking(notifier.dispatcher, new SuspendTask(notifier, null, (byte) 8));
                    realm.versionTracker.close();
                    // The held resource is released by its type: an AutoCloseable is closed, an
                    // ExecutorService is shut down, a TypedArray is recycled, and a
                    // MediaMetadataRetriever or MediaDrm is released. Any other type goes to
                    // Failures.fail, and the block then returns null before the log line.
                    Object resource = realm.executorHolder.value;
                    if (resource != null) {
                        if (resource instanceof AutoCloseable) {
                            ((AutoCloseable) resource).close();
                        } else if (resource instanceof ExecutorService) {
                            ExecutorService service = (ExecutorService) resource;
                            // The shared ForkJoinPool common pool is left running.
                            if (service != ForkJoinPool.commonPool()) {
                                boolean terminated = service.isTerminated();
                                if (!terminated) {
                                    service.shutdown();
                                    boolean interrupted = false;
                                    while (!terminated) {
                                        try {
                                            // Waits in one-day slices until termination. The first
                                            // interrupt triggers shutdownNow, later ones only
                                            // continue the wait, and the thread's interrupt flag
                                            // is set again once waiting ends.
                                            terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                                        } catch (InterruptedException e) {
                                            if (!interrupted) {
                                                service.shutdownNow();
                                                interrupted = true;
                                            }
                                        }
                                    }
                                    if (interrupted) {
                                        Thread.currentThread().interrupt();
                                    }
                                }
                            }
                        } else if (resource instanceof TypedArray) {
                            ((TypedArray) resource).recycle();
                        } else if (resource instanceof MediaMetadataRetriever) {
                            ((MediaMetadataRetriever) resource).release();
                        } else {
                            if (!(resource instanceof MediaDrm)) {
                                Failures.fail();
                                return null;
                            }
                            ((MediaDrm) resource).release();
                        }
                    }
                    ((RealmLog) realm.log).info("Realm closed: " + realm);
                    return Unit.INSTANCE;
                }
                case 8: {
                    MiscUtilKt.throwIfFailure(result);
                    RealmNotifier notifier = (RealmNotifier) this.target;
                    // getRealm is reached only when realmLazy already holds a value.
                    if (notifier.realmLazy.isInitialized()) {
                        notifier.getRealm().close();
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    MiscUtilKt.throwIfFailure(result);
                    RealmWriter writer = (RealmWriter) this.target;
                    // As in the notifier block, the writer's Realm is closed only when realmLazy
                    // already holds a value.
                    if (writer.realmLazy.isInitialized()) {
                        writer.getRealm().close();
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    MiscUtilKt.throwIfFailure(result);
                    ObservedOwner owner = (ObservedOwner) this.target;
                    LifecycleTracker tracker = owner.tracker;
                    if (tracker != null) {
                        LifecycleBase lifecycle = tracker.lifecycle;
                        // The tracker's job is cancelled first; then the observer and the tracker
                        // itself are removed from the lifecycle, each only when the references it
                        // needs are non-null.
                        tracker.job.cancel(null);
                        LifecycleObserverBase observer = tracker.observer;
                        if (observer != null && lifecycle != null) {
                            lifecycle.removeObserver(observer);
                        }
                        if (lifecycle != null) {
                            lifecycle.removeObserver(tracker);
                        }
                    }
                    // The owner's tracker field is cleared on every path, including when it was
                    // already null.
                    owner.tracker = null;
                    return Unit.INSTANCE;
                }
                default: {
                    MiscUtilKt.throwIfFailure(result);
                    EventChannel events = ((RefreshTrigger) this.target).events;
                    Unit unit = Unit.INSTANCE;
                    // trySend does not suspend and its result is ignored, so a signal the channel
                    // refuses is dropped.
                    events.trySend(unit);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, rethrowing the same throwable whether checked or not; the
            // throw keyword here only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Every call builds a fresh task, so this instance is never run itself; Unit is given as
        // the start result.
        return ((SuspendTask) create((Continuation) continuation, value)).invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
