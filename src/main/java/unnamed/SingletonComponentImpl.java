package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The application's singleton component: it creates the application-wide objects and builds the
 * retained (per activity) and service components. Each provider field gives one instance for the
 * life of the component.
 */
public final class SingletonComponentImpl implements SingletonComponent, GeneratedComponent, StrongApplicationInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    public final ApplicationContextModule applicationContextModule;

    public final AppController appController;
    public final Provider<EagerDependency> eagerDependencyProvider;

    public final Provider<MediaClient> mediaClientProvider;
    public final Provider<TimerSettingsStore> timerSettingsStoreProvider;
    public final Provider<WearSyncController> wearSyncControllerProvider;
    public final Provider<WearTimerSettingsPublisher> wearTimerSettingsPublisherProvider;

    public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        this.mediaClientProvider = DoubleCheck.provider(new Binding<MediaClient>(this, 0));
        this.timerSettingsStoreProvider = DoubleCheck.provider(new Binding<TimerSettingsStore>(this, 1));
        this.wearSyncControllerProvider = DoubleCheck.provider(new Binding<WearSyncController>(this, 2));
        this.wearTimerSettingsPublisherProvider = DoubleCheck.provider(new Binding<WearTimerSettingsPublisher>(this, 3));
        this.appController = new AppController();
        this.eagerDependencyProvider = DoubleCheck.provider(new Binding<EagerDependency>(this, 4));
    }

    public final Context applicationContext() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    /** The app's default preferences file. */
    public final SharedPreferences sharedPreferences() {
        return DefaultPreferences.get(applicationContext());
    }

    /** The home-screen widget's entry point (WorkoutPerWeekWidget.WidgetEntryPoint). */
    public final ProfileRepository profileRepository() {
        return new ProfileRepository(new AppSettings(sharedPreferences()));
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedComponentImpl.Builder(this);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentImpl.Builder(this);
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

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            switch (id) {
                case 0:
                    return (T) new MediaClient();
                case 1:
                    return (T) new TimerSettingsStore(singletonComponent.sharedPreferences());
                case 2:
                    return (T) new WearSyncController(singletonComponent.applicationContext());
                case 3:
                    return (T) new WearTimerSettingsPublisher(singletonComponent.applicationContext(), singletonComponent.timerSettingsStoreProvider.get());
                case 4:
                    return (T) new EagerDependency();
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
