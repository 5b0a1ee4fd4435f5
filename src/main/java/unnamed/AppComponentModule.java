/*
 * Holds the app's object graph: the constructor wraps 27 numbered ComponentFactory2 instances into
 * provider fields, and the create and inject methods build larger objects from those providers and
 * from each other. Each factory is handed this module, and the constructor calls no get, so no
 * instance exists until a provider is first asked. DoubleCheck fields cache one instance under a
 * lock. SingleCheck fields cache one instance but may build more than one when first calls race.
 * Bare factories are either called directly or passed on as they are. Build chains nest:
 * createPrWorkScheduler calls createAccountRemoteSource, which calls createApiService, so each
 * scheduler built gets its own new HTTP client.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import io.sydarix.strong.ui.log_workout.LogWorkoutReceiver;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import androidx.work.WorkManager;

import com.google.common.collect.ImmutableSet;

import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

/**
 * Each ComponentFactory2 gets a distinct id from 0 to 26, and field order does not follow id
 * order, so match bindings by id. Some factories are wrapped in SingletonHolder.provide or
 * SingleCheck.provider and others are used bare; changing a field's wrapper changes how its instances are
 * shared.
 */
public final class AppComponentModule {
    /**
     * Supplies the Context read by the methods below that need one.
     */
    public final AppComponent appComponent;

    public final Provider apiClientProvider;
    public final Provider serviceProvider;
    public final Provider preferencesProvider;
    /**
     * The seven fields typed ComponentFactory2 hold unwrapped factories, so methods below can pass
     * a factory itself to a consumer (injectLogWorkoutReceiver, createDataSource,
     * createPreferenceStore) instead of one resolved instance.
     */
    public final ComponentFactory2 dispatcherProvider;
    public final ComponentFactory2 sessionProvider;
    public final Provider authProvider;
    public final Provider workoutProvider;
    public final ComponentFactory2 clockProvider;
    public final Provider repositoryProvider;
    public final Provider syncProvider;
    public final Provider storeProvider;
    public final Provider exportProvider;
    public final Provider reminderProvider;
    public final Provider cacheProvider;
    public final Provider analyticsProvider;
    public final ComponentFactory2 sharedPrefsProvider;
    public final Provider networkProvider;
    public final Provider serializerProvider;
    public final Provider loggerProvider;
    public final Provider notifierProvider;
    public final Provider schedulerProvider;
    public final ComponentFactory2 databaseProvider;
    public final ComponentFactory2 restTimerNotifierProvider;
    public final ComponentFactory2 restTimerAlarmSchedulerProvider;
    public final Provider alarmProvider;
    public final Provider exporterProvider;
    public final Provider configProvider;
    /**
     * A second final reference to this same module, set when the object is constructed.
     */
    public final AppComponentModule self = this;

    public AppComponentModule(AppComponent appComponent) {
        this.appComponent = appComponent;

        // The value is cast to WorkManager in createPrWorkScheduler; under DoubleCheck every cast
        // there sees the same WorkManager.
        apiClientProvider = DoubleCheck.provider(new ComponentFactory2(this, 1));
        serviceProvider = DoubleCheck.provider(new ComponentFactory2(this, 4));
        // Yields the LocalStore that the repository and store builders below read; under
        // DoubleCheck they all share one instance.
        preferencesProvider = DoubleCheck.provider(new ComponentFactory2(this, 3));
        dispatcherProvider = new ComponentFactory2(this, 5);
        sessionProvider = new ComponentFactory2(this, 2);
        // SingleCheck takes no lock, unlike DoubleCheck, so first calls that race may each run the
        // factory, though later calls reuse one cached value.
        authProvider = SingleCheck.provider(new ComponentFactory2(this, 0));
        workoutProvider = DoubleCheck.provider(new ComponentFactory2(this, 9));
        // Bare, so each get goes to factory 10 again; the result is cast to SessionHandle in the
        // methods below.
        clockProvider = new ComponentFactory2(this, 10);

        repositoryProvider = DoubleCheck.provider(new ComponentFactory2(this, 8));
        syncProvider = DoubleCheck.provider(new ComponentFactory2(this, 7));
        storeProvider = SingleCheck.provider(new ComponentFactory2(this, 6));

        exportProvider = SingleCheck.provider(new ComponentFactory2(this, 11));
        reminderProvider = DoubleCheck.provider(new ComponentFactory2(this, 13));

        cacheProvider = SingleCheck.provider(new ComponentFactory2(this, 12));
        analyticsProvider = SingleCheck.provider(new ComponentFactory2(this, 14));
        sharedPrefsProvider = new ComponentFactory2(this, 16);
        networkProvider = SingleCheck.provider(new ComponentFactory2(this, 15));
        serializerProvider = DoubleCheck.provider(new ComponentFactory2(this, 18));
        loggerProvider = SingleCheck.provider(new ComponentFactory2(this, 17));
        notifierProvider = SingleCheck.provider(new ComponentFactory2(this, 19));
        schedulerProvider = SingleCheck.provider(new ComponentFactory2(this, 20));
        databaseProvider = new ComponentFactory2(this, 23);
        restTimerNotifierProvider = new ComponentFactory2(this, 22);
        restTimerAlarmSchedulerProvider = new ComponentFactory2(this, 24);
        alarmProvider = DoubleCheck.provider(new ComponentFactory2(this, 21));
        exporterProvider = DoubleCheck.provider(new ComponentFactory2(this, 25));
        configProvider = DoubleCheck.provider(new ComponentFactory2(this, 26));

    }

    // Builds the HTTP client and the proxy implementing the API interface.
    public final AuthApi createApiService() {

        Context context = appComponent.context;

        SessionHandle sessionHandle = (SessionHandle) clockProvider.get();
        DeviceIdProvider deviceIdProvider = (DeviceIdProvider) workoutProvider.get();
        // getClass makes a null DeviceIdProvider fail here with a NullPointerException, before any
        // interceptor holds it.
        deviceIdProvider.getClass();
        okhttp3.logging.HttpLoggingInterceptor formatter = new okhttp3.logging.HttpLoggingInterceptor();
        // The same RequestInterceptor class is used twice with different byte variants: variant 0
        // with the session handle as an application interceptor, and variant 1 with
        // networkInterceptor as a network interceptor.
        RequestInterceptor sessionInterceptor = new RequestInterceptor(sessionHandle, (byte) 0);

        // OkHttp calls the authenticator when a response comes back 401, so credential retries
        // happen outside the interceptor chain set up below.
        AppAuthenticator authenticator = new AppAuthenticator(context);

        MultiTypeHolder2 networkInterceptor = new MultiTypeHolder2(context, (byte) 20);

        // The client and the service proxy come from OkHttp's and Retrofit's own builders.
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        builder.authenticator(authenticator);

        VariantInterceptor e = new VariantInterceptor((byte) 5);

        // Interceptors are kept in the order added, and application interceptors apart from
        // network interceptors.
        builder.addInterceptor(e);
        builder.addInterceptor(sessionInterceptor);
        builder.addInterceptor(new io.sentry.okhttp.b(Collections.singletonList(new io.sentry.u0(400, 599))));

        DeviceHeaderInterceptor headerInterceptor = new DeviceHeaderInterceptor(deviceIdProvider, sessionHandle, (byte) 1);
        // Network interceptors run after the application ones, in the order added, so the logging
        // interceptor added last sees the headers set by the two before it.
        builder.addNetworkInterceptor(headerInterceptor);
        builder.addNetworkInterceptor(new RequestInterceptor(networkInterceptor, (byte) 1));
        builder.addNetworkInterceptor(formatter);

        // Read and write wait up to 120 seconds each; the connect timeout keeps the builder's
        // default.
        builder.readTimeout(120L, TimeUnit.SECONDS);
        builder.writeTimeout(120L, TimeUnit.SECONDS);
        // OkHttp requires HTTP_1_1 to be in this list, so this single-element list is the smallest
        // accepted setting and rules out HTTP/2.
        builder.protocols(Collections.singletonList(okhttp3.Protocol.HTTP_1_1));
        okhttp3.OkHttpClient client = builder.build();

        // The base URL is the server_url string resource; it must end in "/".
        retrofit2.Retrofit retrofit = new retrofit2.Retrofit.Builder()
                .client(client)
                .baseUrl(context.getString(io.sydarix.strong.R.string.server_url))
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(AccountRemoteSource.Companion.getGson()))
                .build();
        // Retrofit returns a java.lang.reflect.Proxy for AuthApi; nothing here caches the client
        // or the service, so each call builds both again.
        return retrofit.create(AuthApi.class);
    }

    /**
     * Combines the default preferences, a private file named HealthConnect, a new measurement
     * store and the shared LocalStore.
     */
    public final ChangeTokenStore createHealthConnectStore() {
        SharedPreferences userPrefs = providePreferences();

        Context context = appComponent.context;
        // Mode 0 is Context.MODE_PRIVATE; requireNonNull turns a null result into a
        // NullPointerException here.
        SharedPreferences hcPrefs = Objects.requireNonNull(context.getSharedPreferences("HealthConnect", 0));

        ExerciseMeasurementRepository measurementStore = createMeasurementStore();

        LocalStore cacheStore = (LocalStore) preferencesProvider.get();

        return new ChangeTokenStore(userPrefs, hcPrefs, measurementStore, cacheStore);
    }

    /**
     * Fills six fields: five get objects resolved now, while userRepositoryProvider gets the bare
     * sharedPrefs factory so the receiver can call get on it later.
     */
    public final void injectLogWorkoutReceiver(LogWorkoutReceiver instance) {
        ComponentFactory2 sharedPrefs = sharedPrefsProvider;
        instance.userRepositoryProvider = sharedPrefs;

        WorkoutRepository syncRepository = createSyncWorkoutRepository();
        instance.workoutRepository = syncRepository;

        WorkoutTimerStore timerStore = createPreferenceStore();
        instance.workoutTimerStore = timerStore;

        RestTimerNotifier restTimerNotifier = (RestTimerNotifier) restTimerNotifierProvider.get();
        instance.restTimerNotifier = restTimerNotifier;

        RestTimerAlarmScheduler alarmScheduler = (RestTimerAlarmScheduler) restTimerAlarmSchedulerProvider.get();
        instance.restTimerAlarmScheduler = alarmScheduler;

        AppSettings appSettings = createAppSettings();
        instance.appSettings = appSettings;
    }

    /**
     * Passes the two rest-timer factories, not instances, so SearchItemBinding obtains them
     * through get itself.
     */
    public final SearchItemBinding createDataSource() {
        Context context = appComponent.context;
        return new SearchItemBinding(context, restTimerNotifierProvider, restTimerAlarmSchedulerProvider);
    }

    /**
     * Builds a new repository on each call from the shared LocalStore and a UserRepository;
     * createMeasurementStore uses the other constructor, which takes a byte variant instead of the
     * UserRepository.
     */
    public final ExerciseMeasurementRepository createCacheStore() {
        Provider provider = preferencesProvider;
        LocalStore cacheStore = (LocalStore) provider.get();
        ComponentFactory2 sharedPrefsProvider = this.sharedPrefsProvider;
        UserRepository userRepo = (UserRepository) sharedPrefsProvider.get();
        return new ExerciseMeasurementRepository(cacheStore, userRepo);
    }

    /**
     * Uses the WidgetRepository constructor with variant 2 over the shared LocalStore; each call
     * makes a new repository.
     */
    public final WidgetRepository createWidgetRepository() {
        Provider provider = preferencesProvider;
        LocalStore cacheStore = (LocalStore) provider.get();
        byte variant = 2;
        return new WidgetRepository(cacheStore, variant);
    }

    public final WorkoutRepository createWorkoutRepository() {
        Provider provider = preferencesProvider;
        LocalStore cacheStore = (LocalStore) provider.get();
        io.sentry.m1 dataSource = io.sentry.x4.d();
        // Both getClass calls throw NullPointerException if either value is null, before anything
        // is assembled.
        dataSource.getClass();
        cacheStore.getClass();

        // The repository is built empty and its two fields are set directly;
        // createSyncWorkoutRepository follows the same pattern with a UserRealmRepository as
        // secondary.
        WorkoutRepository workoutRepository = new WorkoutRepository();

        workoutRepository.primary = cacheStore;
        workoutRepository.secondary = dataSource;

        return workoutRepository;
    }

    /**
     * WorkoutTimerStore receives the bare databaseProvider factory rather than a database
     * instance, together with resolved preferences, the LocalStore and a UserRepository.
     */
    public final WorkoutTimerStore createPreferenceStore() {
        SharedPreferences sharedPrefs = providePreferences();

        LocalStore cacheStore = (LocalStore) this.preferencesProvider.get();

        UserRepository userRepo = (UserRepository) this.sharedPrefsProvider.get();

        ComponentFactory2 databaseProvider = this.databaseProvider;

        return new WorkoutTimerStore(sharedPrefs, databaseProvider, cacheStore, userRepo);
    }

    /**
     * Same type as createCacheStore, built through the byte-variant constructor with variant 1 and
     * no UserRepository.
     */
    public final ExerciseMeasurementRepository createMeasurementStore() {
        Provider provider = preferencesProvider;
        LocalStore cacheStore = (LocalStore) provider.get();
        byte variant = 1;
        return new ExerciseMeasurementRepository(cacheStore, variant);
    }

    /**
     * Wraps the default preferences; each call creates a new AppSettings.
     */
    public final AppSettings createAppSettings() {
        SharedPreferences sharedPrefs = providePreferences();
        return new AppSettings(sharedPrefs);
    }

    /**
     * Calls createApiService on every call, so each AccountRemoteSource gets its own OkHttp client
     * and Retrofit service.
     */
    public final AccountRemoteSource createAccountRemoteSource() {
        SessionHandle sessionHandle = (SessionHandle) clockProvider.get();
        AuthApi service = createApiService();
        DeviceIdProvider deviceIdProvider = (DeviceIdProvider) workoutProvider.get();

        return new AccountRemoteSource(sessionHandle, service, deviceIdProvider);
    }

    /**
     * Fetches the default preferences on each call; getClass makes a null result fail here instead
     * of later in a consumer.
     */
    public final SharedPreferences providePreferences() {
        Context context = appComponent.context;

        SharedPreferences prefs = DefaultPreferences.get(context);
        prefs.getClass();
        return prefs;
    }

    public final WorkoutRepository createSyncWorkoutRepository() {
        Provider provider = preferencesProvider;
        // Both gets go to the DoubleCheck preferencesProvider, so cacheStore and localStore2 are
        // the same LocalStore: it is read directly as primary and through UserRealmRepository as
        // secondary.
        LocalStore cacheStore = (LocalStore) provider.get();

        LocalStore localStore2 = (LocalStore) provider.get();
        UserRealmRepository userRepository = new UserRealmRepository(localStore2);

        cacheStore.getClass();

        WorkoutRepository syncRepository = new WorkoutRepository();

        syncRepository.primary = cacheStore;
        syncRepository.secondary = userRepository;

        return syncRepository;
    }

    /**
     * Builds a SyncEngine, a set of WorkInitializers, a WorkoutCsvImporter and a WorkManager, then
     * combines them into a PrWorkScheduler.
     */
    public final PrWorkScheduler createPrWorkScheduler() {
        AccountRemoteSource remoteSource = createAccountRemoteSource();

        ComponentFactory2 sharedPrefs = sharedPrefsProvider;
        UserRepository userRepository = (UserRepository) sharedPrefs.get();

        AppSettings prefManager = createAppSettings();

        WorkoutRepository workoutRepository = createWorkoutRepository();

        SessionHandle tokenSource = (SessionHandle) clockProvider.get();

        SharedPreferences preferences = providePreferences();
        SyncStateStore stateStore = new SyncStateStore(preferences);

        SyncEngine syncEngine = new SyncEngine(remoteSource, userRepository, prefManager, workoutRepository, tokenSource, stateStore);

        // ImmutableSet keeps insertion order and drops any element equal to one already added; six
        // are added in all (three, then one, one and one), and the expected size is only a sizing
        // hint.
        ImmutableSet.Builder<WorkInitializer> abstractBuilder = ImmutableSet.builderWithExpectedSize(4);

        Provider serializerProvider = this.serializerProvider;
        Dispatcher2 dispatcher = (Dispatcher2) serializerProvider.get();
        MediaWorkEnqueuer mediaWorkEnqueuer = new MediaWorkEnqueuer(dispatcher);

        // createCacheStore runs four times in this method, making four repositories that all wrap
        // the one shared LocalStore.
        ExerciseMeasurementRepository cacheStore = createCacheStore();

        StoreAdapter userMealSource = new StoreAdapter(cacheStore, (byte) 1);

        ExerciseMeasurementRepository cacheStore2 = createCacheStore();

        abstractBuilder.add(new WorkInitializer[]{mediaWorkEnqueuer, userMealSource, new StoreAdapter(cacheStore2, (byte) 0)});

        Provider apiClientProvider = this.apiClientProvider;
        // apiClientProvider and serializerProvider are DoubleCheck, so every WorkManager and
        // Dispatcher2 taken in this method is the same instance.
        WorkManager workManager = (WorkManager) apiClientProvider.get();
        abstractBuilder.add(new MediaWorkEnqueuer(workManager));
        Context context = appComponent.context;
        abstractBuilder.add(new MediaWorkEnqueuer(context, (byte) 2));

        WorkManager taggedWorkManager = (WorkManager) apiClientProvider.get();
        TaggedHolder taggedHolder = new TaggedHolder(taggedWorkManager);
        abstractBuilder.add(new MediaWorkEnqueuer(taggedHolder, (byte) 3));
        ImmutableSet<WorkInitializer> immutableSet = abstractBuilder.build();
        MultiTypeHolder workInitializers = new MultiTypeHolder(immutableSet);

        ExerciseMeasurementRepository cacheStore3 = createCacheStore();
        ExerciseMeasurementRepository cacheStore4 = createCacheStore();
        WorkManager workManager2 = (WorkManager) apiClientProvider.get();
        Dispatcher2 dispatcher2 = (Dispatcher2) serializerProvider.get();
        WorkoutCsvImporter csvImporter = new WorkoutCsvImporter(cacheStore3, cacheStore4, workManager2, dispatcher2);

        WorkManager workManager3 = (WorkManager) apiClientProvider.get();
        // sharedPrefs is a bare factory, and get is called on it twice: once for the SyncEngine
        // and once for the scheduler.
        UserRepository userRepo = (UserRepository) sharedPrefs.get();
        return new PrWorkScheduler(syncEngine, workInitializers, csvImporter, workManager3, userRepo);
    }
}
