/*
 * Supplies the app's dependency graph objects from one class: each instance stores a kind number,
 * and get switches on it to build or fetch the matching object from the shared AppComponentModule.
 * Branches that need other dependencies call back into the module's providers and factory methods,
 * so one get can trigger others. Besides plain construction, some branches do setup work: a
 * pending legacy import into the local store, schema and name checks for the database
 * configuration, a Health Connect availability check, and cache directories and interceptors for
 * HTTP clients.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.health.connect.client.HealthConnectClient;
import androidx.work.WorkManager;

import java.io.File;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Provider;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.reflect.KClass;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ThreadPoolDispatcherKt;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

public final class SwitchingProvider implements Provider {
    public final byte kind;
    public final AppComponentModule component;

    /**
     * The int kind is narrowed to a byte, so it only round-trips for values -128..127; the switch
     * handles 0 to 26 and any other value throws AssertionError from get.
     */
    public SwitchingProvider(AppComponentModule appComponentModule, int i) {
        this.kind = (byte) i;
        this.component = appComponentModule;
    }

    @Override
    public final Object get() {
        // Nothing is stored here, so every get call runs its branch again; several kinds return a
        // new WorkerCreator that holds this provider and a distinct byte tag.
        switch (this.kind) {
            case 0:
                return new WorkerCreator(this, (byte) 0);
            case 1:
                // Returns WorkManager's instance for the application context.
                return WorkManager.getInstance(this.component.appComponent.context);
            case 2:
                AppComponentModule appComponentModule = this.component;
                // The client comes from dispatcherProvider and is cast to HealthConnectClient.
                return new HealthDataSource(appComponentModule.createHealthConnectStore(), (HealthConnectClient) appComponentModule.dispatcherProvider.get());
            case 3:
                // The store is built first so it can be returned even when the import below fails.
                RealmConfiguration realmConfiguration = (RealmConfiguration) this.component.serviceProvider.get();
                RealmSetup.INSTANCE.getClass();
                LocalStore localStore = new LocalStore(realmConfiguration);
                try {
                    // The import file is looked up next to the path in the configuration's c
                    // field; a path with no parent directory skips the import.
                    File parentFile = new File(realmConfiguration.c).getParentFile();
                    if (parentFile != null) {
                        File file = new File(parentFile, "pending_legacy_import.json");
                        if (file.exists()) {
                            Json json = Json.Default;
                            String text = FilesKt.readText(file, Charsets.UTF_8);
                            json.getSerializersModule();
                            // The file's text is decoded as UTF-8 JSON into a UserImport;
                            // malformed content throws and is caught below.
                            UserImport legacyImport = (UserImport) json.decodeFromString((DeserializationStrategy) UserImport.Companion.serializer(), text);
                            Timber.Forest logger2 = Timber.Forest;
                            logger2.i("Importing %d legacy workouts, user=%s", legacyImport.workouts.size(), legacyImport.userId);
                            localStore.write(new LambdaDispatcher2(legacyImport, (byte) 12));
                            // The file is deleted only after the write call returns, so a failure
                            // earlier leaves it in place and the import is tried again on the next
                            // get of this kind.
                            file.delete();
                            logger2.i("Legacy import complete");
                        }
                    }
                } catch (Exception e) {
                    // Any exception during import is logged and swallowed, so the store is still
                    // returned, without the legacy data.
                    Timber.e(e, "Failed to import pending legacy data");
                }
                return localStore;
            case 4:
                RealmLogger realmLogger = new RealmLogger();
                RealmSetup.INSTANCE.getClass();
                Set set = RealmModels.REALM_CLASSES;
                // Every class in the schema set must resolve through RealmClassLookup.find; the
                // first one that doesn't is reported through Failures.invalidSchema with its
                // qualified name.
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    KClass kClass = (KClass) it.next();
                    if (RealmClassLookup.find(kClass) == null) {
                        Failures.invalidSchema(StringConcat.concat("Only subclasses of RealmObject and EmbeddedRealmObject are allowed in the schema. Found: ",
                                kClass.getQualifiedName(), ". If ", kClass.getQualifiedName(),
                                " is a valid subclass: This class has not been modified by the Realm Compiler Plugin. Has the Realm Gradle Plugin been applied to the project with this model class?"));
                        return null;
                    }
                }
                String directory = this.component.appComponent.context.getFilesDir().getAbsolutePath();
                String separator = File.separator;
                // The fixed name strong_prod_3 is rejected if it contains the platform path
                // separator; otherwise the configuration uses the app's files directory.
                if (!StringsKt.contains("strong_prod_3", separator, false)) {
                    ConfigurationExtras extras = new ConfigurationExtras();
                    // Each call creates two new single-thread dispatchers, whose thread names are
                    // notifier- and writer- followed by the database name.
                    ExecutorCoroutineDispatcher notifierDispatcher = ThreadPoolDispatcherKt.newFixedThreadPoolContext(1, "notifier-strong_prod_3");
                    ExecutorCoroutineDispatcher writerDispatcher = ThreadPoolDispatcherKt.newFixedThreadPoolContext(1, "writer-strong_prod_3");
                    return new RealmConfiguration(directory, set, notifierDispatcher, writerDispatcher, realmLogger, extras);
                }
                Failures.invalidName(StringConcat.concat("Name cannot contain path separator '", separator, "': 'strong_prod_3'"));
                return null;
            case 5:
                Context context = this.component.appComponent.context;
                HealthConnectClient.Companion.getClass();
                // Status 1 throws UnsupportedOperationException, status 2 goes to
                // Failures.unavailable, and any other status returns a client for the given
                // provider package.
                int status = HealthConnectClient.getSdkStatus(context, "com.google.android.apps.healthdata");
                if (status == 1) {
                    throw new UnsupportedOperationException("SDK version too low or running in a profile");
                }
                if (status != 2) {
                    return HealthConnectClient.getOrCreate(context, "com.google.android.apps.healthdata");
                }
                Failures.unavailable("Service not available");
                return null;
            case 6:
                return new WorkerCreator(this, (byte) 1);
            case 7:
                OkHttpClient httpClient = (OkHttpClient) this.component.reminderProvider.get();
                File cacheDir = this.component.appComponent.context.getCacheDir();
                File file2 = new File(cacheDir, "media-downloads");
                // mkdirs creates the folder if absent and its result is ignored, so an existing
                // folder is fine.
                file2.mkdirs();
                return new DiskFileCache(httpClient, file2);
            case 8:
                File cacheDir2 = this.component.appComponent.context.getCacheDir();
                DeviceIdProvider deviceProvider = (DeviceIdProvider) this.component.workoutProvider.get();
                SessionHandle sessionHandle = (SessionHandle) this.component.clockProvider.get();
                File cacheFolder = new File(cacheDir2, "picasso-cache");
                cacheFolder.mkdirs();
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // The response cache is capped at 52428800 bytes, which is 50 × 1024 × 1024, i.e.
                // 50 MiB.
                builder.cache(new Cache(cacheFolder, 52428800L));
                // RequestInterceptor is an application interceptor, so it runs once per call,
                // while the network interceptors run for each network request, in the order added.
                builder.interceptors().add(new RequestInterceptor(sessionHandle, (byte) 0));
                builder.networkInterceptors().add(new DeviceSessionInterceptor(deviceProvider, sessionHandle, (byte) 0));
                HttpLoggingInterceptor httpLogger = new HttpLoggingInterceptor();
                // Any casing of Authorization is left out of the log.
                httpLogger.redactHeader("Authorization");
                // Added after DeviceSessionInterceptor, the logger sees requests as that
                // interceptor passed them on.
                builder.networkInterceptors().add(httpLogger);
                return new OkHttpClient(builder);
            case 9:
                return new DeviceIdProvider(this.component.appComponent.context);
            case 10:
                return new UserSessionStore(this.component.providePreferences(), this.component.appComponent.context);
            case 11:
                return new WorkerCreator(this, (byte) 2);
            case 12:
                return new WorkerCreator(this, (byte) 3);
            case 13:
                // A client with the builder's defaults: no cache and no added interceptors.
                return new OkHttpClient(new OkHttpClient.Builder());
            case 14:
                return new WorkerCreator(this, (byte) 4);
            case 15:
                return new WorkerCreator(this, (byte) 5);
            case 16:
                // Kinds 16, 18 and 26 each wrap the LocalStore taken from preferencesProvider.
                return new UserRealmRepository((LocalStore) this.component.preferencesProvider.get());
            case 17:
                return new WorkerCreator(this, (byte) 6);
            case 18:
                return new RealmStoreReader((LocalStore) this.component.preferencesProvider.get());
            case 19:
                return new WorkerCreator(this, (byte) 7);
            case 20:
                return new WorkerCreator(this, (byte) 8);
            case 21:
                AppComponentModule appComponentModule2 = this.component;
                LocalStore localStore2 = (LocalStore) appComponentModule2.preferencesProvider.get();
                SharedPreferences providePreferences = appComponentModule2.providePreferences();
                // The repository is filled through its fields, with the local store as primary and
                // shared preferences as secondary.
                WorkoutRepository workoutRepository = new WorkoutRepository();
                workoutRepository.primary = localStore2;
                workoutRepository.secondary = providePreferences;
                AppComponentModule appComponentModule3 = this.component;
                AppComponent appComponent = appComponentModule3.appComponent;
                TypeFilter typeFilter = TypeFilter.DEFAULT;
                ServiceCallback serviceCallback = new ServiceCallback(appComponent.context, typeFilter, (byte) 1);
                ServiceCallback serviceCallback2 = new ServiceCallback(appComponent.context, typeFilter, (byte) 2);
                SearchItemBinding createDataSource = appComponentModule3.createDataSource();
                // Two ServiceCallback objects built with tags 1 and 2 plus a data source feed a
                // LifecycleSyncer; a third callback with tag 1 is made separately for the
                // repository's last argument.
                LifecycleSyncer lifecycleSyncer = new LifecycleSyncer(serviceCallback, serviceCallback2, createDataSource, (byte) 18);
                SearchItemBinding createDataSource2 = this.component.createDataSource();
                DeviceIdProvider userDeviceProvider = (DeviceIdProvider) this.component.workoutProvider.get();
                UserRepository userRepository = (UserRepository) this.component.sharedPrefsProvider.get();
                WorkoutTimerStore createPreferenceStore = this.component.createPreferenceStore();
                WorkoutRepository createWorkoutRepository = this.component.createWorkoutRepository();
                ServiceCallback serviceCallback3 = new ServiceCallback(this.component.appComponent.context, typeFilter, (byte) 1);
                return new SyncableRepository(workoutRepository, lifecycleSyncer, createDataSource2, userDeviceProvider, userRepository, createPreferenceStore, createWorkoutRepository, serviceCallback3);
            case 22:
                Context context2 = this.component.appComponent.context;
                Object systemService = context2.getSystemService("notification");
                return new RestTimerNotifier(context2, (NotificationManager) systemService, (UserRepository) this.component.sharedPrefsProvider.get(), this.component.createWorkoutRepository(), this.component.createPreferenceStore());
            case 23:
                User user = ((UserRealmRepository) ((UserRepository) this.component.sharedPrefsProvider.get())).getUser();
                // When getUser returns null, a new UserPreferences is returned, so this kind never
                // yields null.
                return user != null ? user.settings.preferences : new UserPreferences();
            case 24:
                Context context3 = this.component.appComponent.context;
                Object systemService2 = context3.getSystemService("alarm");
                return new RestTimerAlarmScheduler(context3, (AlarmManager) systemService2, this.component.createWorkoutRepository(), this.component.createPreferenceStore());
            case 25:
                SharedPreferences providePreferences2 = this.component.providePreferences();
                AppSettings appSettings = this.component.createAppSettings();
                UserRepository userRepository2 = (UserRepository) this.component.sharedPrefsProvider.get();
                AppComponentModule appComponentModule4 = this.component;
                AppComponent appComponent2 = appComponentModule4.appComponent;
                TypeFilter typeFilter2 = TypeFilter.DEFAULT;
                ServiceCallback serviceCallback4 = new ServiceCallback(appComponent2.context, typeFilter2, (byte) 1);
                ServiceCallback serviceCallback5 = new ServiceCallback(appComponent2.context, typeFilter2, (byte) 2);
                SearchItemBinding createDataSource3 = appComponentModule4.createDataSource();
                // The same syncer setup as kind 21 is built here and wrapped with a second data
                // source in a MultiTypeHandler.
                LifecycleSyncer lifecycleSyncer2 = new LifecycleSyncer(serviceCallback4, serviceCallback5, createDataSource3, (byte) 18);
                SearchItemBinding createDataSource4 = appComponentModule4.createDataSource();
                return new SettingsRepository(providePreferences2, appSettings, userRepository2, new MultiTypeHandler(lifecycleSyncer2, createDataSource4));
            case 26:
                return new ExerciseSourceStore((LocalStore) this.component.preferencesProvider.get());
            default:
                // An unknown kind signals a wiring error, with the kind as the message.
                throw new AssertionError(this.kind);
        }
    }
}
