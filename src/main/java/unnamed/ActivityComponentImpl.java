/*
 * Builds and holds one activity's component from the app-wide singleton component, the retained
 * component and the activity itself, and passes those same references on to every fragment and
 * view model builder it makes. Builder takes the two components when it is created and the
 * activity later. build() needs the activity to be set, and each call makes a new component.
 * Fragment builders also receive this component, so a fragment's graph reaches all three. The view
 * model builder receives only the two outer components.
 */
package unnamed;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one activity instance. The activities cast it to their injector and read the
 * singleton and retained components from it; it builds the components of the activity's
 * fragments and the activity's default view model factory.
 */
public final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint,
        ActivityIntroInjector, AddExerciseActivityInjector, ArchivedMeasurementsActivityInjector,
        ArchivedTemplatesActivityInjector, BarsActivityInjector, DailyMacroDialogActivityInjector,
        EditProfileActivityInjector, ExerciseDetailActivityInjector, ExerciseInstructionsActivityInjector,
        ExerciseRecordsDetailActivityInjector, ExpandedTemplateActivityInjector, ExpandedWorkoutActivityInjector,
        FinishWorkoutActivityInjector, FullScreenChartActivityInjector, HealthConnectSettingsActivityInjector,
        ImportCsvActivityInjector, LogMeasurementDialogActivityInjector, LogWorkoutActivityInjector,
        LogoutActivityInjector, MainActivityInjector, PlatesActivityInjector, RestTimerMechanicsActivityInjector,
        SettingsActivityInjector, StatisticsDateActivityInjector, UpgradeActivityInjector,
        WarmUpSetsActivityDialogInjector, NewExerciseActivityInjector {
    /**
     * Shared by reference with each builder made below, so every child component sees the same
     * app-wide objects.
     */
    public final SingletonComponentImpl singletonComponent;
    public final RetainedComponentImpl retainedComponent;
    public final Activity activity;

    /**
     * No checks here: Builder.build only makes sure the activity is set, and the two components
     * come from Builder's constructor.
     */
    public ActivityComponentImpl(SingletonComponentImpl singletonComponent, RetainedComponentImpl retainedComponent, Activity activity) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.activity = activity;
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a fresh builder. Passing this links the fragment component to this
        // activity's component.
        return new FragmentComponentImpl.Builder(singletonComponent, retainedComponent, this);
    }

    /** View models the component builds come from the view model component; others from the default factory. */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // A new factory is made on each call, and its view model builder gets the singleton and
        // retained components but not this activity component.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ViewModelComponentImpl.viewModelKeys(),
                new ViewModelComponentImpl.Builder(singletonComponent, retainedComponent));
    }

    /** The new-exercise screen has no injected members: its view model comes from the factory. */
    @Override
    public final void inject(io.sydarix.strong.ui.main.exercises.new_exercise.NewExerciseActivity instance) {
    }

    /**
     * The two components are fixed when the Builder is created and the activity is added
     * afterwards. build() can run more than once, and each run makes a separate component.
     */
    public static final class Builder implements ActivityComponentBuilder {
        public final SingletonComponentImpl singletonComponent;
        public final RetainedComponentImpl retainedComponent;
        public Activity activity;

        public Builder(SingletonComponentImpl singletonComponent, RetainedComponentImpl retainedComponent) {
            this.singletonComponent = singletonComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public final Builder activity(Activity activity) {
            // A later call replaces the earlier activity. Passing null clears it again, so build()
            // then throws.
            this.activity = activity;
            return this;
        }

        @Override
        public final ActivityComponentImpl build() {
            // Only the activity can be missing at this point. The message uses the canonical class
            // name, giving "android.app.Activity must be set".
            if (activity == null) {
                throw new IllegalStateException(Activity.class.getCanonicalName() + " must be set");
            }
            return new ActivityComponentImpl(singletonComponent, retainedComponent, activity);
        }
    }
}
