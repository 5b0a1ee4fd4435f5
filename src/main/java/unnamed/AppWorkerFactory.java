/*
 * Builds WorkManager workers by class name. createWorker looks the name up in a map of providers
 * and gets a WorkerCreator whose kind picks one of nine worker types. It then assembles that
 * worker's collaborators from the shared AppComponentModule, reached through the creator's parent.
 * A name missing from the map yields null; under WorkManager's WorkerFactory contract this leaves
 * creation to its default reflective path. Every call builds a new worker, and the helpers wrapped
 * around the providers' objects (cleaner, downloader, uploader, compressor, cache sync) are also
 * built fresh for each worker.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import io.sydarix.strong.integrations.healthconnect.HealthConnectSyncWorker;
import io.sydarix.strong.media.MediaCleanupWorker;
import io.sydarix.strong.media.MediaDownloadWorker;
import io.sydarix.strong.media.MediaUploadWorker;
import io.sydarix.strong.media.VideoProcessingWorker;
import io.sydarix.strong.pr.PRWorker;
import io.sydarix.strong.sync.SyncWorker;
import io.sydarix.strong.sync.TokenRefreshWorker;
import io.sydarix.strong.workers.ScheduledWorkoutWorker;

import java.io.File;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppWorkerFactory extends WorkerFactory {

    /**
     * Keys are fully qualified worker class names. Each value is cast to a Provider whose get()
     * must return a WorkerCreator, so any other value type fails with ClassCastException only when
     * a worker is created.
     */
    public final Map<String, ?> workerProviders;

    public AppWorkerFactory(Map<String, ?> workerProviders) {
        this.workerProviders = workerProviders;
    }

    @Override
    public final ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters workerParameters) {
        // Returning null instead of throwing is what lets WorkManager fall back for worker classes
        // this map does not know.
        Provider<?> provider = (Provider<?>) workerProviders.get(workerClassName);
        if (provider == null) {
            return null;
        }
        WorkerCreator factory = (WorkerCreator) provider.get();
        ListenableWorker worker;
        // kind chooses the worker class; any value outside 0 through 7 lands in the default branch
        // and builds the video-processing worker.
        switch (factory.kind) {
            case 0 -> {
                AppComponentModule handle = factory.parent.module;
                WorkManager apiClient = (WorkManager) handle.apiClientProvider.get();
                ComponentFactory2 session = handle.sessionProvider;
                worker = new HealthConnectSyncWorker(context, workerParameters, apiClient, session);
            }
            case 1 -> {
                AppComponentModule module = factory.parent.module;
                // getClass() is called only to fail fast with a NullPointerException if the module
                // is null, before any provider is read.
                module.getClass();
                LocalStore preferences = (LocalStore)module.preferencesProvider.get();
                DiskFileCache mediaApi = (DiskFileCache)module.syncProvider.get();
                AppComponent singleton =  module.appComponent;
                // Media files live in a "media" folder under the app's files directory and
                // downloads in "media-downloads" under the cache directory. mkdirs creates either
                // one if absent, and its false result (already present or failed) is ignored, so a
                // failure surfaces later in the cleaner.
                File mediaDir = new File(singleton.context.getFilesDir(), "media");
                mediaDir.mkdirs();
                File cacheDir = singleton.context.getCacheDir();
                // Same fail-fast null check, applied to the cache directory before a child path is
                // built from it.
                cacheDir.getClass();
                File downloadsDir = new File(cacheDir, "media-downloads");
                downloadsDir.mkdirs();
                OrphanedMediaCleaner cleaner = new OrphanedMediaCleaner(preferences, mediaApi, mediaDir, downloadsDir);
                worker = new MediaCleanupWorker(context, workerParameters, cleaner);
            }
            case 2 -> {
                AppComponentModule module = factory.parent.module;
                LocalStore preferences2 = (LocalStore)module.preferencesProvider.get();
                DiskFileCache mediaApi1 = (DiskFileCache)module.syncProvider.get();
                // The downloader and the cleaner read from the same two providers, the local store
                // and the disk cache, so both see the same stored state.
                MediaDownloader downloader = new MediaDownloader(preferences2, mediaApi1);
                worker = new MediaDownloadWorker(context, workerParameters, downloader);
            }
            case 3 -> {
                AppComponentModule module = factory.parent.module;
                module.getClass();
                LocalStore store = (LocalStore) module.preferencesProvider.get();
                AccountRemoteSource accountSource = module.createAccountRemoteSource();
                OkHttpClient callFactory = (OkHttpClient) module.reminderProvider.get();
                DiskFileCache mediaApi3 = (DiskFileCache)module.syncProvider.get();
                // The uploader gets a newly created account remote source plus an OkHttpClient
                // from the reminder provider, along with the store and disk cache.
                MediaUploader uploader = new MediaUploader(store, accountSource, callFactory, mediaApi3);
                worker = new MediaUploadWorker(context, workerParameters, uploader);
            }
            case 4 -> {
                AppComponentModule module = factory.parent.module;
                LocalStore preferences4 = (LocalStore)module.preferencesProvider.get();
                WidgetRepository repository = new WidgetRepository(preferences4, (byte)1);
                WorkoutRepository workoutRepository = module.createWorkoutRepository();
                // A new widget repository over the local store is paired with the module's workout
                // repository; the PR worker receives only the combined cache sync.
                WorkoutCacheSync synccache = new WorkoutCacheSync(repository, workoutRepository);
                worker = new PRWorker(context, workerParameters, synccache);
            }
            case 5 -> {
                AppComponentModule module = factory.parent.module;
                UserRepository sharedPreferences = (UserRepository) module.sharedPrefsProvider.get();
                // the repository that reads the user's workouts, as the snooze service's
                WorkoutRepository api = factory.parent.workoutRepository();
                worker = new ScheduledWorkoutWorker(context, workerParameters, sharedPreferences, api);
            }
            case 6 -> {
                AppComponentModule module = factory.parent.module;
                // Sync gets a newly built PR scheduler alongside the clock's session handle,
                // WorkManager and the alarm provider's repository; token refresh below shares the
                // same clock provider.
                PrWorkScheduler prScheduler = module.createPrWorkScheduler();
                SessionHandle clock = (SessionHandle) module.clockProvider.get();
                WorkManager apiClient2 = (WorkManager) module.apiClientProvider.get();
                SyncableRepository api2 = (SyncableRepository) module.alarmProvider.get();
                worker = new SyncWorker(context, workerParameters, prScheduler, clock, apiClient2, api2);
            }
            case 7 -> {
                AppComponentModule module = factory.parent.module;
                AccountRemoteSource api3 = module.createAccountRemoteSource();
                SessionHandle clock2 = (SessionHandle) module.clockProvider.get();
                worker = new TokenRefreshWorker(context, workerParameters, api3, clock2);
            }
            default -> {
                AppComponentModule module = factory.parent.module;
                LocalStore preferences3 = (LocalStore)module.preferencesProvider.get();
                // The helper is built from the application context held by the module's app
                // component, not from the context argument passed to createWorker.
                Context appContext = module.appComponent.context;
                boolean tofalse = false;
                StartupHelper contextWrapper = new StartupHelper(appContext, tofalse);
                VideoCompressor compressor = new VideoCompressor(preferences3, contextWrapper);
                worker = new VideoProcessingWorker(context, workerParameters, compressor);
            }
        }

        // Every branch of the switch assigns worker, so once a provider was found the result is
        // never null.
        return worker;
    }
}
