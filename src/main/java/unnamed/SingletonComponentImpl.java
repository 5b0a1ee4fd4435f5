/*
 * Builds the app-wide object graph once per component. The constructor creates AppComponentModule
 * with this component, copies the module's providers into fields, and wraps five locally defined
 * bindings in DoubleCheck. Accessors either read a provider, where repeated calls share whatever
 * that provider caches, or build a new object on each call from other accessors, as
 * profileRepository and authRepository do. Binding turns an id into one of those five objects on
 * the first get(). Bindings 2 and 3 fetch their dependencies from other providers at that moment,
 * so none of the five is built during construction.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import androidx.work.WorkManager;

import javax.inject.Provider;

/**
 * The application's singleton component: it creates the application-wide objects and builds the
 * retained (per activity) and service components. Each provider field gives one instance for the
 * life of the component. The application's own bindings (stores, repositories, the API, the
 * workers' factories) are those of AppComponentModule; the members below hand them on.
 */
public final class SingletonComponentImpl extends AppComponent implements SingletonComponent, GeneratedComponent, StrongApplicationInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        io.sydarix.strong.os_widgets.WorkoutPerWeekWidget.WidgetEntryPoint, LogWorkoutReceiverInjector {
    /**
     * applicationContext() asks this module for the Context on every call; the component keeps no
     * Context field of its own.
     */
    public final ApplicationContextModule applicationContextModule;
    /**
     * Must exist before the provider fields below are assigned, because each of them is read from
     * it.
     */
    public final AppComponentModule module;

    /**
     * Created directly in the constructor, not through a provider, so there is exactly one per
     * component.
     */
    public final AppController appController;
    public final Provider<EagerDependency> eagerDependencyProvider;

    public final Provider<MediaClient> mediaClientProvider;
    /**
     * Binding id 1. Binding id 3 reads this same provider, so the wear publisher receives the
     * component's single TimerSettingsStore.
     */
    public final Provider<TimerSettingsStore> timerSettingsStoreProvider;
    /**
     * Binding id 2, built from the application context and whatever syncRepositoryProvider
     * returns.
     */
    public final Provider<WearSyncController> wearSyncControllerProvider;
    public final Provider<WearTimerSettingsPublisher> wearTimerSettingsPublisherProvider;

    /** The workers' assisted factories, by the binding ids of AppComponentModule. */
    public final Provider healthConnectSyncWorkerProvider;
    public final Provider mediaCleanupWorkerProvider;
    public final Provider mediaDownloadWorkerProvider;
    public final Provider mediaUploadWorkerProvider;
    public final Provider prWorkerProvider;
    public final Provider scheduledWorkoutWorkerProvider;
    public final Provider syncWorkerProvider;
    public final Provider tokenRefreshWorkerProvider;
    public final Provider videoProcessingWorkerProvider;

    /**
     * Like the worker providers above, these are the module's own provider objects, so any caching
     * is the module's. This one reads module.sharedPrefsProvider.
     */
    public final Provider userRepositoryProvider;
    public final Provider localStoreProvider;
    public final Provider deviceIdProvider;
    public final Provider syncRepositoryProvider;
    public final Provider restTimerNotifierProvider;
    public final Provider restTimerAlarmSchedulerProvider;
    /**
     * Taken as it is from the module; it is typed ComponentFactory2, not Provider.
     */
    public final ComponentFactory2 databaseProvider;

    public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
        super(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        this.applicationContextModule = applicationContextModule;
        // Passing this lets the module call back into the component. It is built before the fields
        // below read its providers; reading them first would throw NullPointerException on the
        // null module.
        this.module = new AppComponentModule(this);
        this.healthConnectSyncWorkerProvider = module.authProvider;
        this.mediaCleanupWorkerProvider = module.storeProvider;
        this.mediaDownloadWorkerProvider = module.exportProvider;
        this.mediaUploadWorkerProvider = module.cacheProvider;
        this.prWorkerProvider = module.analyticsProvider;
        this.scheduledWorkoutWorkerProvider = module.networkProvider;
        this.syncWorkerProvider = module.loggerProvider;
        this.tokenRefreshWorkerProvider = module.notifierProvider;
        this.videoProcessingWorkerProvider = module.schedulerProvider;
        this.userRepositoryProvider = module.sharedPrefsProvider;
        this.localStoreProvider = module.preferencesProvider;
        this.deviceIdProvider = module.workoutProvider;
        this.syncRepositoryProvider = module.alarmProvider;
        this.restTimerNotifierProvider = module.restTimerNotifierProvider;
        this.restTimerAlarmSchedulerProvider = module.restTimerAlarmSchedulerProvider;
        this.databaseProvider = module.databaseProvider;
        // DoubleCheck.provider makes each of these lazy: Binding.get() runs on the first get()
        // only, and later calls return that same result.
        this.mediaClientProvider = DoubleCheck.provider(new Binding<MediaClient>(this, 0));
        this.timerSettingsStoreProvider = DoubleCheck.provider(new Binding<TimerSettingsStore>(this, 1));
        this.wearSyncControllerProvider = DoubleCheck.provider(new Binding<WearSyncController>(this, 2));
        // Binding id 3 reads timerSettingsStoreProvider only inside get(), so this wrapper does
        // not depend on line order. The field only has to be set before the first get().
        this.wearTimerSettingsPublisherProvider = DoubleCheck.provider(new Binding<WearTimerSettingsPublisher>(this, 3));
        this.appController = new AppController();
        this.eagerDependencyProvider = DoubleCheck.provider(new Binding<EagerDependency>(this, 4));
    }

    public final Context applicationContext() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    /** The app's default preferences file. */
    public final SharedPreferences sharedPreferences() {
        // Looked up again on every call; every accessor here that needs the default preferences
        // goes through this method.
        return DefaultPreferences.get(applicationContext());
    }

    /** The home-screen widget's entry point (WorkoutPerWeekWidget.WidgetEntryPoint). */
    public final ProfileRepository profileRepository() {
        // Builds a new ProfileRepository and a new AppSettings on every call; only the user
        // repository comes from a provider.
        return new ProfileRepository(new AppSettings(sharedPreferences()), (UserRepository) userRepositoryProvider.get(), workoutRepository());
    }

    @Override
    public final SharedWorkoutRepository sharedWorkoutRepository() {
        // Builds a new repository on every call, over whatever authApi() returns at that moment.
        return new SharedWorkoutRepository(authApi());
    }

    public final LocalStore localStore() {
        // The module's provider is untyped, so this cast throws ClassCastException if the provider
        // yields anything other than a LocalStore.
        return (LocalStore) localStoreProvider.get();
    }

    /** The kind that reads the user's workouts (the local store and the user's repository); sync builds its own. */
    public final WorkoutRepository workoutRepository() {
        // Delegates to the module on every call; the component keeps no copy of the result.
        return module.createSyncWorkoutRepository();
    }

    public final ExerciseMeasurementRepository exerciseMeasurementRepository() {
        return module.createCacheStore();
    }

    public final WidgetRepository widgetRepository() {
        return module.createWidgetRepository();
    }

    public final WorkoutTimerStore workoutTimerStore() {
        return module.createPreferenceStore();
    }

    public final SessionHandle sessionHandle() {
        // Read from module.clockProvider and cast; the cast throws ClassCastException if that
        // provider yields anything other than a SessionHandle.
        return (SessionHandle) module.clockProvider.get();
    }

    public final LegacySettings legacySettings() {
        // Wraps the default preferences in a new SettingsStore and a new LegacySettings on every
        // call.
        return new LegacySettings(new SettingsStore(sharedPreferences()));
    }

    public final PrWorkScheduler prWorkScheduler() {
        return module.createPrWorkScheduler();
    }

    public final AuthApi authApi() {
        return module.createApiService();
    }

    public final AccountRemoteSource accountRemoteSource() {
        return module.createAccountRemoteSource();
    }

    public final AuthRepository authRepository() {
        // Builds a new repository on every call. The remote source comes through the module again
        // each time, and the device id comes from its provider.
        return new AuthRepository(accountRemoteSource(), (DeviceIdProvider) deviceIdProvider.get());
    }

    public final WorkManager workManager() {
        // WorkManager and DiskFileCache come from the module's providers, so this component never
        // constructs them.
        return (WorkManager) module.apiClientProvider.get();
    }

    public final DiskFileCache diskFileCache() {
        return (DiskFileCache) module.syncProvider.get();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Returns a new builder on every call, bound to this component.
        return new RetainedComponentImpl.Builder(this);
    }

    /** Hilt's fragment context fix stays on: nothing contributes a flag to disable it. */
    @Override
    public final java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentImpl.Builder(this);
    }

    /** The rest timer notification's receiver casts the application's component to its injector. */
    @Override
    public final void injectLogWorkoutReceiver(io.sydarix.strong.ui.log_workout.LogWorkoutReceiver instance) {
        // Injection is left to the module, which was created with this component.
        module.injectLogWorkoutReceiver(instance);
    }

    /**
     * Builds the binding chosen by id; the component wraps each in DoubleCheck so that it is built
     * once.
     */
    public static final class Binding<T> implements dagger.internal.Provider<T> {
        public final SingletonComponentImpl singletonComponent;
        public final int id;

        public Binding(SingletonComponentImpl singletonComponent, int id) {
            this.singletonComponent = singletonComponent;
            this.id = id;
        }

        /**
         * The casts to T are unchecked. If the id passed in the constructor does not match the
         * declared type, the mismatch surfaces only as a ClassCastException where the caller uses
         * the result.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // For example, the wrapper around new Binding<TimerSettingsStore>(this, 1) reaches
            // case 1 on its first get() and builds the store over the default preferences; later
            // gets return that store.
            switch (id) {
                case 0:
                    return (T) new MediaClient();
                case 1:
                    return (T) new TimerSettingsStore(singletonComponent.sharedPreferences());
                case 2:
                    return (T) new WearSyncController(singletonComponent.applicationContext(), (SyncableRepository) singletonComponent.syncRepositoryProvider.get());
                case 3:
                    // Goes through timerSettingsStoreProvider rather than constructing a store, so
                    // the publisher holds the same store the provider returns everywhere else.
                    return (T) new WearTimerSettingsPublisher(singletonComponent.applicationContext(), singletonComponent.timerSettingsStoreProvider.get());
                case 4:
                    return (T) new EagerDependency();
                default:
                    // This class creates only ids 0 to 4; any other id fails here on the first
                    // get(), with the id as the message.
                    throw new AssertionError(id);
            }
        }
    }
}
