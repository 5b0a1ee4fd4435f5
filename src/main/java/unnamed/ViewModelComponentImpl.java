/*
 * Builds the app's view models for Hilt from the singleton component's objects. The Builder must
 * receive a SavedStateHandle and a ViewModelLifecycle before build(). The resulting component
 * gives the factory a map from each class in VIEW_MODELS to a Binding holding that class's index;
 * when asked, Binding.get switches on the index and constructs a new instance from singleton
 * providers, plus the component's savedStateHandle for the two models that take one. VIEW_MODELS
 * order, viewModelKeys and the case numbers of Binding.get are tied together: moving a class in
 * the array changes which case builds it.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import android.content.Context;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The component of one view model: Hilt's view model factory builds one per view model it creates
 * and takes the view model from getHiltViewModelMap. viewModelKeys names the classes built here;
 * every other class goes to the screen's default factory.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * The application-wide component every Binding reads its providers and shared objects from.
     */
    public final SingletonComponentImpl singletonComponent;
    public final RetainedComponentImpl retainedComponent;
    /**
     * Passed on only by cases 19 and 20 of Binding.get; the Builder has already refused a null
     * one.
     */
    public final SavedStateHandle savedStateHandle;
    public final ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponent, RetainedComponentImpl retainedComponent,
            SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.savedStateHandle = savedStateHandle;
        this.viewModelLifecycle = viewModelLifecycle;
    }

    /** The view model classes this component builds, in the order of their ids in Binding. */
    public static final Class<?>[] VIEW_MODELS = {
            AccountViewModel.class, AddExerciseViewModel.class, BarTypeViewModel.class, ChartStateHolder.class,
            LoginViewModel.class, LogWorkoutViewModel.class, MeasurementViewModel.class, MeasurementChartViewModel.class,
            MfaVerificationViewModel.class, ExerciseEditViewModel.class, RestTimerMechanicsViewModel.class,
            StateViewModel.class, StatisticsDateViewModel.class, TemplatesViewModel.class, UpgradeViewModel.class,
            WarmUpSetsViewModel.class, ExerciseSetsBuilder.class, FinishWorkoutViewModel.class, ExerciseSortController.class,
            ExerciseActionsViewModel.class, ExpandedTemplateViewModel.class, ExerciseDetailViewModel.class,
            FullScreenChartViewModel.class, SessionManager.class, ItemListViewModel.class,
            WorkoutCalendarViewModel.class, MigrationHelper.class, HealthConnectSyncViewModel.class
    };

    /** The view model classes this component builds; keep it in step with getHiltViewModelMap. */
    public static Map<Class<?>, Boolean> viewModelKeys() {
        // A new HashMap on each call; every listed class maps to TRUE, so a lookup with any other
        // class returns null.
        Map<Class<?>, Boolean> keys = new HashMap<>();
        for (Class<?> modelClass : VIEW_MODELS) {
            keys.put(modelClass, Boolean.TRUE);
        }
        return keys;
    }

    /** Each view model's provider builds a new instance from the singleton component's objects. */
    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        Map<Class<?>, Provider<ViewModel>> providers = new HashMap<>();
        // id is both the array position and the case of Binding.get: VIEW_MODELS[4],
        // LoginViewModel, is built by case 4.
        for (int id = 0; id < VIEW_MODELS.length; id++) {
            providers.put(VIEW_MODELS[id], new Binding(this, id));
        }
        return providers;
    }

    /** The chart helper of the measurement screens; every call builds a new one. */
    public final ComponentHolder2 createCacheStore() {
        // Used by case 7 of Binding.get; the database provider is passed on as the provider
        // itself, not a value taken from it.
        Context context = singletonComponent.applicationContext();
        File cacheDir = context.getCacheDir();
        StringResources formatter = new StringResources(context, false);
        UserRepository userRepository = (UserRepository) singletonComponent.userRepositoryProvider.get();
        WorkoutRepository workoutRepository = singletonComponent.workoutRepository();
        ExerciseMeasurementRepository measurementRepository = singletonComponent.exerciseMeasurementRepository();
        return new ComponentHolder2(cacheDir, formatter, userRepository, workoutRepository, measurementRepository,
                singletonComponent.databaseProvider);
    }

    /** The template-limit check; it takes the workout repository first and the user repository second. */
    public final TypedWrapper createSessionStore() {
        // Called anew by cases 7, 13, 17, 19 and 20, so each of those view models gets its own
        // instance.
        UserRepository userRepository = (UserRepository) singletonComponent.userRepositoryProvider.get();
        WorkoutRepository workoutRepository = singletonComponent.workoutRepository();
        return new TypedWrapper(workoutRepository, userRepository);
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // No view model here is built with assisted injection, so this map is always empty.
        return Collections.emptyMap();
    }

    /**
     * Hilt fills the builder through the two setters and then calls build(); the singleton and
     * retained components are fixed when the builder is made.
     */
    public static final class Builder implements ViewModelComponentBuilder {
        public final SingletonComponentImpl singletonComponent;
        public final RetainedComponentImpl retainedComponent;
        /**
         * Null until its setter runs; build() checks both this and viewModelLifecycle.
         */
        public SavedStateHandle savedStateHandle;
        public ViewModelLifecycle viewModelLifecycle;

        public Builder(SingletonComponentImpl singletonComponent, RetainedComponentImpl retainedComponent) {
            this.singletonComponent = singletonComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public final Builder savedStateHandle(SavedStateHandle savedStateHandle) {
            this.savedStateHandle = savedStateHandle;
            return this;
        }

        @Override
        public final Builder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = viewModelLifecycle;
            return this;
        }

        @Override
        public final ViewModelComponentImpl build() {
            // Fails at once, naming the missing class, when savedStateHandle(...) was never
            // called; the lifecycle check below works the same way.
            if (savedStateHandle == null) {
                throw new IllegalStateException(SavedStateHandle.class.getCanonicalName() + " must be set");
            }
            if (viewModelLifecycle == null) {
                throw new IllegalStateException(ViewModelLifecycle.class.getCanonicalName() + " must be set");
            }
            return new ViewModelComponentImpl(singletonComponent, retainedComponent, savedStateHandle, viewModelLifecycle);
        }
    }

    /** Builds the view model of VIEW_MODELS[id]. */
    public static final class Binding implements Provider<ViewModel> {
        public final ViewModelComponentImpl component;
        public final int id;

        /**
         * A Binding keeps only the component and an index, so no view model or dependency is
         * created until get() runs.
         */
        public Binding(ViewModelComponentImpl component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public final ViewModel get() {
            // Each call constructs a new view model and keeps no reference to it, so how long an
            // instance lives is up to whoever called get().
            SingletonComponentImpl singleton = component.singletonComponent;
            Context context = singleton.applicationContext();
            switch (id) {
                // The workout repository is passed twice, in the second and sixth argument
                // positions.
                case 0:
                    // The analytics tracker has no member the view model calls.
                    return new AccountViewModel((UserRepository) singleton.userRepositoryProvider.get(),
                            singleton.workoutRepository(), singleton.prWorkScheduler(), new AppHelpers2() {
                            }, new AppSettings(singleton.sharedPreferences()), singleton.workoutRepository(),
                            singleton.accountRemoteSource(), singleton.workManager(), context);
                case 1:
                    return new AddExerciseViewModel((UserRepository) singleton.userRepositoryProvider.get());
                // Case 2 wraps the store taken from localStoreProvider in a new ApiClient, while
                // case 5 builds its ApiClient from singleton.localStore().
                case 2:
                    return new BarTypeViewModel((UserRepository) singleton.userRepositoryProvider.get(),
                            new ApiClient((LocalStore) singleton.localStoreProvider.get()), new StringResources(context, false));
                case 3:
                    return new ChartStateHolder(singleton.exerciseMeasurementRepository(), singleton.workoutRepository(),
                            (UserRepository) singleton.userRepositoryProvider.get(), context);
                case 4:
                    return new LoginViewModel(singleton.authRepository(), (UserRepository) singleton.userRepositoryProvider.get(),
                            singleton.accountRemoteSource());
                // Beyond the shared repositories, LogWorkoutViewModel gets its own
                // ComponentHolder3 with kind 26, a new WorkoutCacheSync over the widget and
                // workout repositories, and the rest-timer scheduler and notifier from their
                // singleton providers.
                case 5:
                    return new LogWorkoutViewModel(context, (UserRepository) singleton.userRepositoryProvider.get(),
                            new ApiClient(singleton.localStore()), singleton.exerciseMeasurementRepository(),
                            singleton.workoutRepository(), singleton.workoutTimerStore(),
                            new ComponentHolder3(context, singleton.workoutRepository(), singleton.databaseProvider, (byte) 26),
                            new WorkoutCacheSync(singleton.widgetRepository(), singleton.workoutRepository()),
                            new AppSettings(singleton.sharedPreferences()),
                            (RestTimerAlarmScheduler) singleton.restTimerAlarmSchedulerProvider.get(),
                            (RestTimerNotifier) singleton.restTimerNotifierProvider.get());
                case 6:
                    return new MeasurementViewModel(singleton.exerciseMeasurementRepository(),
                            (UserRepository) singleton.userRepositoryProvider.get(), context);
                // Takes both component-built helpers: a new chart helper from createCacheStore and
                // a new template-limit check from createSessionStore.
                case 7:
                    return new MeasurementChartViewModel(singleton.exerciseMeasurementRepository(),
                            (UserRepository) singleton.userRepositoryProvider.get(), component.createCacheStore(),
                            component.createSessionStore(), context, singleton.widgetRepository(), new ChartDataProcessor(),
                            new AppSettings(singleton.sharedPreferences()));
                // Case 8 is the only one here that passes the device id provider, taken from the
                // singleton's deviceIdProvider and cast.
                case 8:
                    return new MfaVerificationViewModel(context, singleton.accountRemoteSource(), singleton.authRepository(),
                            singleton.authApi(), singleton.prWorkScheduler(), (UserRepository) singleton.userRepositoryProvider.get(),
                            singleton.workoutRepository(), (DeviceIdProvider) singleton.deviceIdProvider.get());
                // The serializer provider's result is cast to Dispatcher2, the same cast case 24
                // applies to the same provider.
                case 9:
                    return new ExerciseEditViewModel(singleton.exerciseMeasurementRepository(), singleton.workManager(), (Dispatcher2) singleton.module.serializerProvider.get(),
                            singleton.diskFileCache(), singleton.accountRemoteSource(), context.getCacheDir());
                case 10:
                    return new RestTimerMechanicsViewModel(new SetGroupRepository((LocalStore) singleton.localStoreProvider.get()),
                            singleton.exerciseMeasurementRepository(), (UserRepository) singleton.userRepositoryProvider.get());
                case 11:
                    return new StateViewModel(new SettingsStore(singleton.sharedPreferences()), singleton.exerciseMeasurementRepository());
                case 12:
                    return new StatisticsDateViewModel((UserRepository) singleton.userRepositoryProvider.get(), singleton.workManager());
                case 13:
                    return new TemplatesViewModel(singleton.workoutRepository(), new SettingsStore(singleton.sharedPreferences()),
                            singleton.widgetRepository(), context, component.createSessionStore());
                // AcknowledgePurchaseUseCase wraps a ComponentHolder3 that receives
                // localStoreProvider itself, not a store, and null as its second argument.
                case 14:
                    // The store's client factory, product query and event sink have no members the
                    // view model calls.
                    return new UpgradeViewModel((UserRepository) singleton.userRepositoryProvider.get(),
                            new BillingClientFactory() {
                            }, new GooglePlayInfoQuery() {
                            }, new AcknowledgePurchaseUseCase(new ComponentHolder3(singleton.localStoreProvider, null, singleton.accountRemoteSource(), singleton.prWorkScheduler(),
                                    new AppSettings(singleton.sharedPreferences()))), context, new EventSink() {
                            });
                // Cases 10 and 15 each build their own SetGroupRepository over the store from
                // localStoreProvider.
                case 15:
                    return new WarmUpSetsViewModel(new SetGroupRepository((LocalStore) singleton.localStoreProvider.get()),
                            singleton.exerciseMeasurementRepository());
                case 16:
                    return new ExerciseSetsBuilder((UserRepository) singleton.userRepositoryProvider.get());
                case 17:
                    // Fetched once into locals so WorkoutCacheSync, WeeklyStats and
                    // FinishWorkoutViewModel all receive the same repository references.
                    WorkoutRepository workoutRepository = singleton.workoutRepository();
                    UserRepository userRepository = (UserRepository) singleton.userRepositoryProvider.get();
                    return new FinishWorkoutViewModel(singleton.localStore(),
                            new WorkoutCacheSync(singleton.widgetRepository(), workoutRepository), userRepository,
                            new FinishSoundPlayer(context), new WeeklyStats(workoutRepository, context, userRepository),
                            component.createSessionStore(), singleton.workManager());
                case 18:
                    return new ExerciseSortController(singleton.exerciseMeasurementRepository(),
                            new AppSettings(singleton.sharedPreferences()));
                // Cases 19 and 20 are the only ones that hand the component's savedStateHandle to
                // their view model.
                case 19:
                    return new ExerciseActionsViewModel(component.savedStateHandle,
                            (UserRepository) singleton.userRepositoryProvider.get(), singleton.workoutRepository(),
                            singleton.exerciseMeasurementRepository(), component.createSessionStore(),
                            new ComponentHolder3(new SharedWorkoutParser(singleton.localStore()), singleton.accountRemoteSource(),
                                    singleton.workoutRepository()));
                // A LoaderManagerImpl over a new SharedWorkoutParser is passed last; case 19 wraps
                // a parser of the same kind in a ComponentHolder3 instead.
                case 20:
                    return new ExpandedTemplateViewModel(component.savedStateHandle, singleton.workoutRepository(),
                            component.createSessionStore(), singleton.sessionHandle(),
                            new LoaderManagerImpl(new SharedWorkoutParser(singleton.localStore()), singleton.accountRemoteSource()));
                // Cases 21 and 22 take the same four arguments in the same order.
                case 21:
                    return new ExerciseDetailViewModel(context, singleton.exerciseMeasurementRepository(), singleton.workoutRepository(),
                            (UserRepository) singleton.userRepositoryProvider.get());
                case 22:
                    return new FullScreenChartViewModel(context, singleton.exerciseMeasurementRepository(), singleton.workoutRepository(),
                            (UserRepository) singleton.userRepositoryProvider.get());
                // SessionManager takes the context as an android.app.Application, so the
                // application context is cast here.
                case 23:
                    return new SessionManager((android.app.Application) context, singleton.accountRemoteSource(),
                            singleton.sessionHandle(), singleton.localStore());
                // Like case 14, this passes localStoreProvider itself rather than a store taken
                // from it.
                case 24:
                    // The CSV import's view model: its importer reads the exercises and the store.
                    return new ItemListViewModel(new WorkoutCsvImporter(singleton.exerciseMeasurementRepository(), singleton.localStore()),
                            singleton.workManager(), (Dispatcher2) singleton.module.serializerProvider.get(), singleton.localStoreProvider);
                case 25:
                    // The calendar's view model: the user's workouts and the settings that redraw it.
                    return new WorkoutCalendarViewModel(singleton.workoutRepository(), new SettingsStore(singleton.sharedPreferences()));
                case 26:
                    // The measure tab's list of measurement types.
                    return new MigrationHelper((UserRepository) singleton.userRepositoryProvider.get(),
                            singleton.exerciseMeasurementRepository(), context);
                case 27:
                    // The in-app Health Connect settings' model: the client's provider, the worker's queue and the integration's store.
                    return new HealthConnectSyncViewModel(context, singleton.module.dispatcherProvider, singleton.workManager(),
                            singleton.module.createHealthConnectStore());
                // getHiltViewModelMap only makes ids 0 to 27, one per VIEW_MODELS entry; a Binding
                // built with any other id fails here with an AssertionError carrying that id.
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
