/*
 * Builds the app's object graph with dagger.android. A Builder takes the Application, and the
 * component keeps it along with one Provider per screen; each Provider hands out a new
 * subcomponent builder. inject(StrongApplication) gives the application two
 * DispatchingAndroidInjectors, built from maps of those providers keyed by Activity class (14
 * entries) and by androidx Fragment class (9 entries). When a listed screen is injected, the
 * dispatcher looks up its class, gets a new builder, seeds it with the instance, builds the
 * matching SubcomponentImpl and calls its inject. That inject creates a new presenter, plus a new
 * repository for 21 of the 23 screens, and sets it through the screen's MembersInjector. The only
 * shared state is the stored application and the provider fields, all set once in initialize;
 * nothing else is cached, so every injection gets new objects.
 */
package io.sydarix.strong.dagger;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import io.sydarix.strong.MainActivity;
import io.sydarix.strong.MainActivityPresenter;
import io.sydarix.strong.MainActivityRepository;
import io.sydarix.strong.MainActivity_MembersInjector;
import io.sydarix.strong.StrongApplication;
import io.sydarix.strong.StrongApplication_MembersInjector;
import io.sydarix.strong.dagger.module.RemoteModule_ProvideSyncHelperFactory;
import io.sydarix.strong.data.sync.SyncHelper;
import io.sydarix.strong.log_workout.finish_workout.FinishWorkoutActivity;
import io.sydarix.strong.log_workout.finish_workout.FinishWorkoutActivity_MembersInjector;
import io.sydarix.strong.log_workout.finish_workout.FinishWorkoutPresenter;
import io.sydarix.strong.log_workout.finish_workout.FinishWorkoutRepository;
import io.sydarix.strong.log_workout.warm_up.WarmUpSetsActivityDialog;
import io.sydarix.strong.log_workout.warm_up.WarmUpSetsActivityDialog_MembersInjector;
import io.sydarix.strong.log_workout.warm_up.WarmUpSetsPresenter;
import io.sydarix.strong.log_workout.warm_up.WarmUpSetsRepository;
import io.sydarix.strong.main.exercises.ExercisesFragment;
import io.sydarix.strong.main.exercises.ExercisesFragment_MembersInjector;
import io.sydarix.strong.main.exercises.ExercisesPresenter;
import io.sydarix.strong.main.exercises.ExercisesRepository;
import io.sydarix.strong.main.exercises.exercise_detail.ExerciseDetailActivity;
import io.sydarix.strong.main.exercises.exercise_detail.ExerciseDetailActivity_MembersInjector;
import io.sydarix.strong.main.exercises.exercise_detail.ExerciseDetailPresenter;
import io.sydarix.strong.main.exercises.exercise_detail.ExerciseDetailRepository;
import io.sydarix.strong.main.exercises.exercise_detail.charts.ExerciseChartsFragment;
import io.sydarix.strong.main.exercises.exercise_detail.charts.ExerciseChartsFragment_MembersInjector;
import io.sydarix.strong.main.exercises.exercise_detail.charts.ExerciseChartsPresenter;
import io.sydarix.strong.main.exercises.exercise_detail.charts.ExerciseChartsRepository;
import io.sydarix.strong.main.exercises.exercise_detail.records.ExerciseRecordsFragment;
import io.sydarix.strong.main.exercises.exercise_detail.records.ExerciseRecordsFragment_MembersInjector;
import io.sydarix.strong.main.exercises.exercise_detail.records.ExerciseRecordsPresenter;
import io.sydarix.strong.main.exercises.exercise_detail.records.ExerciseRecordsRepository;
import io.sydarix.strong.main.exercises.new_exercise.NewExerciseActivity;
import io.sydarix.strong.main.exercises.new_exercise.NewExerciseActivity_MembersInjector;
import io.sydarix.strong.main.exercises.new_exercise.NewExercisePresenter;
import io.sydarix.strong.main.exercises.new_exercise.NewExerciseRepository;
import io.sydarix.strong.main.exercises.records_detail.ExerciseRecordsDetailActivity;
import io.sydarix.strong.main.exercises.records_detail.ExerciseRecordsDetailActivity_MembersInjector;
import io.sydarix.strong.main.exercises.records_detail.ExerciseRecordsDetailPresenter;
import io.sydarix.strong.main.exercises.records_detail.ExerciseRecordsDetailRepository;
import io.sydarix.strong.main.feed.FeedFragment;
import io.sydarix.strong.main.feed.FeedFragment_MembersInjector;
import io.sydarix.strong.main.feed.FeedPresenter;
import io.sydarix.strong.main.feed.FeedRepository;
import io.sydarix.strong.main.feed.workout_detail.WorkoutDetailActivity;
import io.sydarix.strong.main.feed.workout_detail.WorkoutDetailActivity_MembersInjector;
import io.sydarix.strong.main.feed.workout_detail.WorkoutDetailPresenter;
import io.sydarix.strong.main.feed.workout_detail.WorkoutDetailRepository;
import io.sydarix.strong.main.measurements.MeasurementsFragment;
import io.sydarix.strong.main.measurements.MeasurementsFragment_MembersInjector;
import io.sydarix.strong.main.measurements.MeasurementsPresenter;
import io.sydarix.strong.main.measurements.MeasurementsRepository;
import io.sydarix.strong.main.profile.ProfileFragment;
import io.sydarix.strong.main.profile.ProfileFragment_MembersInjector;
import io.sydarix.strong.main.profile.ProfilePresenter;
import io.sydarix.strong.main.profile.ProfileRepository;
import io.sydarix.strong.main.profile.widgets.nutrition.dialogs.DailyMacroActivityPresenter;
import io.sydarix.strong.main.profile.widgets.nutrition.dialogs.DailyMacroDialogActivity;
import io.sydarix.strong.main.profile.widgets.nutrition.dialogs.DailyMacroDialogActivity_MembersInjector;
import io.sydarix.strong.main.routines.RoutinesFragment;
import io.sydarix.strong.main.routines.RoutinesFragment_MembersInjector;
import io.sydarix.strong.main.routines.RoutinesPresenter;
import io.sydarix.strong.main.routines.RoutinesRepository;
import io.sydarix.strong.main.routines.preview.WorkoutPreviewActivity;
import io.sydarix.strong.main.routines.preview.WorkoutPreviewActivity_MembersInjector;
import io.sydarix.strong.main.routines.preview.WorkoutPreviewPresenter;
import io.sydarix.strong.main.routines.preview.WorkoutPreviewRepository;
import io.sydarix.strong.main.settings.SettingsActivity;
import io.sydarix.strong.main.settings.SettingsActivity_MembersInjector;
import io.sydarix.strong.main.settings.SettingsPresenter;
import io.sydarix.strong.main.settings.SettingsRepository;
import io.sydarix.strong.main.settings.bars.BarsActivity;
import io.sydarix.strong.main.settings.bars.BarsActivity_MembersInjector;
import io.sydarix.strong.main.settings.bars.BarsPresenter;
import io.sydarix.strong.main.settings.bars.BarsRepository;
import io.sydarix.strong.main.settings.edit_profile.EditProfileActivity;
import io.sydarix.strong.main.settings.edit_profile.EditProfileActivity_MembersInjector;
import io.sydarix.strong.main.settings.edit_profile.EditProfilePresenter;
import io.sydarix.strong.main.settings.edit_profile.EditProfileRepository;
import io.sydarix.strong.main.settings.plates.PlateListFragment;
import io.sydarix.strong.main.settings.plates.PlateListFragment_MembersInjector;
import io.sydarix.strong.main.settings.plates.PlateListPresenter;
import io.sydarix.strong.main.settings.plates.PlateListRepository;
import io.sydarix.strong.main.store.UpgradeActivity;
import io.sydarix.strong.main.store.UpgradeActivity_MembersInjector;
import io.sydarix.strong.main.store.UpgradePresenter;
import io.sydarix.strong.main.store.UpgradeRepository;
import io.sydarix.strong.share.ReceivedWorkoutActivity;
import io.sydarix.strong.share.ReceivedWorkoutActivity_MembersInjector;
import io.sydarix.strong.share.ReceivedWorkoutPresenter;
import io.sydarix.strong.share.ReceivedWorkoutRepository;
import io.sydarix.strong.share.ShareSheet;
import io.sydarix.strong.share.ShareSheetPresenter;
import io.sydarix.strong.share.ShareSheet_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * One provider per activity screen, each assigned once in initialize and never reassigned. Its
   * get() returns a new, unseeded subcomponent builder on every call, so two injections of the
   * same activity class never share a builder or its seed. The 14 activity fields are exactly the
   * values put into getMapOfClassOfAndProviderOfFactoryOfActivity.
   */
  private Provider<ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent.Builder> settingsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindFinishWorkoutActivity.FinishWorkoutActivitySubcomponent.Builder> finishWorkoutActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindBarsActivity.BarsActivitySubcomponent.Builder> barsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindDailyMacroActivityDialog.DailyMacroDialogActivitySubcomponent.Builder> dailyMacroDialogActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent.Builder> editProfileActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindNewExerciseActivity.NewExerciseActivitySubcomponent.Builder> newExerciseActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindWarmUpSetsActivityDialog.WarmUpSetsActivityDialogSubcomponent.Builder> warmUpSetsActivityDialogSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindExerciseDetailActivity.ExerciseDetailActivitySubcomponent.Builder> exerciseDetailActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindReceivedWorkoutActivity.ReceivedWorkoutActivitySubcomponent.Builder> receivedWorkoutActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindWorkoutDetailActivity.WorkoutDetailActivitySubcomponent.Builder> workoutDetailActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindWorkoutPreviewActivity.WorkoutPreviewActivitySubcomponent.Builder> workoutPreviewActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindExerciseRecordsDetailActivity.ExerciseRecordsDetailActivitySubcomponent.Builder> exerciseRecordsDetailActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindUpgradeActivity.UpgradeActivitySubcomponent.Builder> upgradeActivitySubcomponentBuilderProvider;

  /**
   * The nine fragment providers follow the same new-builder-per-call rule and feed the fragment
   * map. Their subcomponents are typed against androidx Fragment, matching the support-fragment
   * injector that injectStrongApplication passes to the application.
   */
  private Provider<FragmentBuilder_BindExerciseChartsFragment.ExerciseChartsFragmentSubcomponent.Builder> exerciseChartsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_BindExercisesFragment.ExercisesFragmentSubcomponent.Builder> exercisesFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_BindProfileFragment.ProfileFragmentSubcomponent.Builder> profileFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_BindMeasurementsFragment.MeasurementsFragmentSubcomponent.Builder> measurementsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_BindRoutinesFragment.RoutinesFragmentSubcomponent.Builder> routinesFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_BindPlateListFragment.PlateListFragmentSubcomponent.Builder> plateListFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_BindShareSheet.ShareSheetSubcomponent.Builder> shareSheetSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_BindExerciseRecordsFragment.ExerciseRecordsFragmentSubcomponent.Builder> exerciseRecordsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_BindFeedFragment.FeedFragmentSubcomponent.Builder> feedFragmentSubcomponentBuilderProvider;

  /**
   * Assigned only from Builder.application during initialize, so it is non-null once the
   * constructor returns. getContext passes this object to the context module method, so every
   * Context the component hands to repositories and presenters comes from this one Application.
   */
  private Application application;

  /**
   * Private, so instances come only through builder().build(), which has already rejected a
   * missing application. All wiring happens in initialize before the constructor returns.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers set the application on the returned builder and then call build. Skipping the
   * application makes build throw IllegalStateException, and passing null to application throws
   * NullPointerException at once.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new map on each call, pairing each activity class with the provider of its
   * subcomponent builder. The dispatcher finds factories by the injected object's class, so an
   * activity class missing from this map has no factory and cannot be injected through this
   * component.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOfActivity() {
    // The raw (Provider) casts let each typed builder provider sit in a map whose values are
    // declared as providers of AndroidInjector.Factory. Generics give no compile-time check here,
    // so each builder type must truly serve as the factory for the class it is keyed under, and
    // any mismatch would show only at run time. The capacity of 14 equals the number of put calls.
    // Adding an activity screen needs a field, its provider in initialize and a put here.
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(14)
        .put(
            SettingsActivity.class,
            (Provider) settingsActivitySubcomponentBuilderProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(
            FinishWorkoutActivity.class,
            (Provider) finishWorkoutActivitySubcomponentBuilderProvider)
        .put(BarsActivity.class, (Provider) barsActivitySubcomponentBuilderProvider)
        .put(
            DailyMacroDialogActivity.class,
            (Provider) dailyMacroDialogActivitySubcomponentBuilderProvider)
        .put(
            EditProfileActivity.class,
            (Provider) editProfileActivitySubcomponentBuilderProvider)
        .put(
            NewExerciseActivity.class,
            (Provider) newExerciseActivitySubcomponentBuilderProvider)
        .put(
            WarmUpSetsActivityDialog.class,
            (Provider) warmUpSetsActivityDialogSubcomponentBuilderProvider)
        .put(
            ExerciseDetailActivity.class,
            (Provider) exerciseDetailActivitySubcomponentBuilderProvider)
        .put(
            ReceivedWorkoutActivity.class,
            (Provider) receivedWorkoutActivitySubcomponentBuilderProvider)
        .put(
            WorkoutDetailActivity.class,
            (Provider) workoutDetailActivitySubcomponentBuilderProvider)
        .put(
            WorkoutPreviewActivity.class,
            (Provider) workoutPreviewActivitySubcomponentBuilderProvider)
        .put(
            ExerciseRecordsDetailActivity.class,
            (Provider) exerciseRecordsDetailActivitySubcomponentBuilderProvider)
        .put(
            UpgradeActivity.class,
            (Provider) upgradeActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Wraps the activity map in a new DispatchingAndroidInjector. Because the map is rebuilt inside
   * this call, each call yields an independent dispatcher, though all of them read the same
   * provider fields.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory
        .<Activity>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOfActivity());
  }

  /**
   * Same pattern as the activity map, but for androidx fragments: nine puts and a capacity of
   * nine. A fragment class missing here gets no factory from the fragment dispatcher, even when a
   * similarly named activity is registered above.
   */
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
      getMapOfClassOfAndProviderOfFactoryOfFragment() {
    return MapBuilder
        .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
            newMapBuilder(9)
        .put(
            ExerciseChartsFragment.class,
            (Provider) exerciseChartsFragmentSubcomponentBuilderProvider)
        .put(
            ExercisesFragment.class,
            (Provider) exercisesFragmentSubcomponentBuilderProvider)
        .put(ProfileFragment.class, (Provider) profileFragmentSubcomponentBuilderProvider)
        .put(
            MeasurementsFragment.class,
            (Provider) measurementsFragmentSubcomponentBuilderProvider)
        .put(
            RoutinesFragment.class,
            (Provider) routinesFragmentSubcomponentBuilderProvider)
        .put(
            PlateListFragment.class,
            (Provider) plateListFragmentSubcomponentBuilderProvider)
        .put(ShareSheet.class, (Provider) shareSheetSubcomponentBuilderProvider)
        .put(
            ExerciseRecordsFragment.class,
            (Provider) exerciseRecordsFragmentSubcomponentBuilderProvider)
        .put(FeedFragment.class, (Provider) feedFragmentSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Fragment counterpart of getDispatchingAndroidInjectorOfActivity. It too is built fresh on each
   * call from a newly built fragment map.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory
        .<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOfFragment());
  }

  /**
   * Hands the stored application to the module method on every call, with no caching here. It
   * relies on initialize having set application, which holds for any use after construction
   * because only subcomponents call it.
   */
  private Context getContext() {
    return AppModule_ProvideContextFactory.proxyProvideContext(application);
  }

  /**
   * Obtains a fresh Context and passes it to the module method on each call, with nothing cached.
   * So when a repository and a presenter both need a SyncHelper in one injection, each triggers
   * its own call.
   */
  private SyncHelper getSyncHelper() {
    return RemoteModule_ProvideSyncHelperFactory.proxyProvideSyncHelper(getContext());
  }

  /**
   * Stores one anonymous Provider per screen, 23 in all, then copies the application. The
   * providers only capture the enclosing component, so their order among themselves has no effect.
   * None of them runs until a dispatcher asks for a builder, and by then the application is set.
   * The unchecked suppression covers the generic provider assignments.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each get() creates an inner-class builder bound to this component instance. That binding is
    // how the resulting subcomponent later reaches getContext and getSyncHelper through
    // DaggerAppComponent.this.
    this.settingsActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent.Builder get() {
            return new SettingsActivitySubcomponentBuilder();
          }
        };
    // MainActivity's provider, like every other one, ignores any earlier builder it handed out. An
    // unfinished or failed build on one builder has no effect on the next injection.
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.finishWorkoutActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindFinishWorkoutActivity.FinishWorkoutActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindFinishWorkoutActivity.FinishWorkoutActivitySubcomponent.Builder
              get() {
            return new FinishWorkoutActivitySubcomponentBuilder();
          }
        };
    this.barsActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindBarsActivity.BarsActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindBarsActivity.BarsActivitySubcomponent.Builder get() {
            return new BarsActivitySubcomponentBuilder();
          }
        };
    // The field and map key use DailyMacroDialogActivity, while the enclosing binding type is
    // named ActivityBuilder_BindDailyMacroActivityDialog. The map key, not the binding name,
    // decides which activity class this builder serves.
    this.dailyMacroDialogActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindDailyMacroActivityDialog.DailyMacroDialogActivitySubcomponent
                .Builder>() {
          @Override
          public ActivityBuilder_BindDailyMacroActivityDialog.DailyMacroDialogActivitySubcomponent
                  .Builder
              get() {
            return new DailyMacroDialogActivitySubcomponentBuilder();
          }
        };
    this.editProfileActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent
            .Builder>() {
          @Override
          public ActivityBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent.Builder
              get() {
            return new EditProfileActivitySubcomponentBuilder();
          }
        };
    this.newExerciseActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindNewExerciseActivity.NewExerciseActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindNewExerciseActivity.NewExerciseActivitySubcomponent.Builder
              get() {
            return new NewExerciseActivitySubcomponentBuilder();
          }
        };
    this.warmUpSetsActivityDialogSubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindWarmUpSetsActivityDialog.WarmUpSetsActivityDialogSubcomponent
                .Builder>() {
          @Override
          public ActivityBuilder_BindWarmUpSetsActivityDialog
                  .WarmUpSetsActivityDialogSubcomponent.Builder
              get() {
            return new WarmUpSetsActivityDialogSubcomponentBuilder();
          }
        };
    this.exerciseDetailActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindExerciseDetailActivity.ExerciseDetailActivitySubcomponent
                .Builder>() {
          @Override
          public ActivityBuilder_BindExerciseDetailActivity.ExerciseDetailActivitySubcomponent
                  .Builder
              get() {
            return new ExerciseDetailActivitySubcomponentBuilder();
          }
        };
    this.receivedWorkoutActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindReceivedWorkoutActivity.ReceivedWorkoutActivitySubcomponent
                .Builder>() {
          @Override
          public ActivityBuilder_BindReceivedWorkoutActivity.ReceivedWorkoutActivitySubcomponent
                  .Builder
              get() {
            return new ReceivedWorkoutActivitySubcomponentBuilder();
          }
        };
    this.workoutDetailActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindWorkoutDetailActivity.WorkoutDetailActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindWorkoutDetailActivity.WorkoutDetailActivitySubcomponent
                  .Builder
              get() {
            return new WorkoutDetailActivitySubcomponentBuilder();
          }
        };
    this.workoutPreviewActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindWorkoutPreviewActivity.WorkoutPreviewActivitySubcomponent
                .Builder>() {
          @Override
          public ActivityBuilder_BindWorkoutPreviewActivity.WorkoutPreviewActivitySubcomponent
                  .Builder
              get() {
            return new WorkoutPreviewActivitySubcomponentBuilder();
          }
        };
    this.exerciseRecordsDetailActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindExerciseRecordsDetailActivity.ExerciseRecordsDetailActivitySubcomponent
                .Builder>() {
          @Override
          public ActivityBuilder_BindExerciseRecordsDetailActivity
                  .ExerciseRecordsDetailActivitySubcomponent.Builder
              get() {
            return new ExerciseRecordsDetailActivitySubcomponentBuilder();
          }
        };
    this.upgradeActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindUpgradeActivity.UpgradeActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindUpgradeActivity.UpgradeActivitySubcomponent.Builder get() {
            return new UpgradeActivitySubcomponentBuilder();
          }
        };
    // The providers from here to the end of initialize serve fragments. They follow the same rule
    // as the activity ones: a new builder on every get().
    this.exerciseChartsFragmentSubcomponentBuilderProvider =
        new Provider<
            FragmentBuilder_BindExerciseChartsFragment.ExerciseChartsFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBuilder_BindExerciseChartsFragment.ExerciseChartsFragmentSubcomponent
                  .Builder
              get() {
            return new ExerciseChartsFragmentSubcomponentBuilder();
          }
        };
    this.exercisesFragmentSubcomponentBuilderProvider =
        new Provider<
            FragmentBuilder_BindExercisesFragment.ExercisesFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBuilder_BindExercisesFragment.ExercisesFragmentSubcomponent.Builder get() {
            return new ExercisesFragmentSubcomponentBuilder();
          }
        };
    this.profileFragmentSubcomponentBuilderProvider =
        new Provider<
            FragmentBuilder_BindProfileFragment.ProfileFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBuilder_BindProfileFragment.ProfileFragmentSubcomponent.Builder get() {
            return new ProfileFragmentSubcomponentBuilder();
          }
        };
    this.measurementsFragmentSubcomponentBuilderProvider =
        new Provider<
            FragmentBuilder_BindMeasurementsFragment.MeasurementsFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBuilder_BindMeasurementsFragment.MeasurementsFragmentSubcomponent
                  .Builder
              get() {
            return new MeasurementsFragmentSubcomponentBuilder();
          }
        };
    this.routinesFragmentSubcomponentBuilderProvider =
        new Provider<
            FragmentBuilder_BindRoutinesFragment.RoutinesFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBuilder_BindRoutinesFragment.RoutinesFragmentSubcomponent.Builder get() {
            return new RoutinesFragmentSubcomponentBuilder();
          }
        };
    this.plateListFragmentSubcomponentBuilderProvider =
        new Provider<
            FragmentBuilder_BindPlateListFragment.PlateListFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBuilder_BindPlateListFragment.PlateListFragmentSubcomponent.Builder get() {
            return new PlateListFragmentSubcomponentBuilder();
          }
        };
    this.shareSheetSubcomponentBuilderProvider =
        new Provider<FragmentBuilder_BindShareSheet.ShareSheetSubcomponent.Builder>() {
          @Override
          public FragmentBuilder_BindShareSheet.ShareSheetSubcomponent.Builder get() {
            return new ShareSheetSubcomponentBuilder();
          }
        };
    this.exerciseRecordsFragmentSubcomponentBuilderProvider =
        new Provider<
            FragmentBuilder_BindExerciseRecordsFragment.ExerciseRecordsFragmentSubcomponent
                .Builder>() {
          @Override
          public FragmentBuilder_BindExerciseRecordsFragment.ExerciseRecordsFragmentSubcomponent
                  .Builder
              get() {
            return new ExerciseRecordsFragmentSubcomponentBuilder();
          }
        };
    this.feedFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBuilder_BindFeedFragment.FeedFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBuilder_BindFeedFragment.FeedFragmentSubcomponent.Builder get() {
            return new FeedFragmentSubcomponentBuilder();
          }
        };
    // Copied last. Nothing above reads it, and getContext runs only later, when a subcomponent is
    // injected. Builder.build guarantees the value is non-null.
    this.application = builder.application;
  }

  /**
   * Each call builds two new dispatchers and passes them to StrongApplication's members injector.
   * This is the only path by which the provider maps reach the application.
   */
  @Override
  public void inject(StrongApplication application) {
    injectStrongApplication(application);
  }

  /**
   * Injects the activity dispatcher first and then the fragment dispatcher. The two are built
   * independently, so swapping the order would give the same result. Returns the same instance it
   * was given.
   */
  private StrongApplication injectStrongApplication(StrongApplication instance) {
    StrongApplication_MembersInjector.injectDispatchingActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    StrongApplication_MembersInjector.injectSupportFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  /**
   * Collects the activity to inject. dagger.android's factory path calls seedInstance with the
   * instance and then build, so a null seed at build time means the builder was used without
   * seeding.
   */
  private final class SettingsActivitySubcomponentBuilder
      extends ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent.Builder {
    private SettingsActivity seedInstance;

    /**
     * Refuses to build unseeded. The message is the canonical class name plus " must be set", for
     * example io.sydarix.strong.main.settings.SettingsActivity must be set. The Impl copies the
     * seed at construction, so seeding this builder again later does not change an Impl already
     * built.
     */
    @Override
    public ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsActivitySubcomponentImpl(this);
    }

    /**
     * checkNotNull throws NullPointerException on null, so the field is either unset or non-null.
     * Calling this twice keeps the later instance.
     */
    @Override
    public void seedInstance(SettingsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-injection graph for one SettingsActivity. The seeded activity becomes the presenter's
   * view, and every inject call builds a new SettingsPresenter over a new SettingsRepository.
   */
  private final class SettingsActivitySubcomponentImpl
      implements ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent {
    private SettingsActivitySubcomponentImpl(SettingsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The repository's only input is the static RealmDB module call, which takes no argument, so
     * this screen does not touch the component's Context or SyncHelper.
     */
    private SettingsRepository getSettingsRepository() {
      return new SettingsRepository(AppModule_ProvidesRealmDBFactory.proxyProvidesRealmDB());
    }

    private SettingsPresenter getSettingsPresenter() {
      // The presenter is wired to seedInstance, not to the inject argument. Through dagger.android
      // both are the same activity, but calling inject directly with a different activity would
      // leave the presenter pointing at the seeded one.
      return new SettingsPresenter(seedInstance, getSettingsRepository());
    }

    /**
     * Read only by getSettingsPresenter. Although it is declared after the getters, initialize
     * fills it in the constructor before any getter can run.
     */
    private SettingsActivity seedInstance;

    @SuppressWarnings("unchecked")
    private void initialize(final SettingsActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(SettingsActivity instance) {
      injectSettingsActivity(instance);
    }

    /**
     * Worked path: the dispatcher gets SettingsActivity.class, creates a new builder, calls
     * seedInstance(activity), then build, which yields this Impl. The Impl then calls
     * injectPresenter(activity, new SettingsPresenter(activity, new SettingsRepository(...))). The
     * instance is returned unchanged.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectPresenter(instance, getSettingsPresenter());
      return instance;
    }
  }

  /**
   * Same seeding contract as the settings builder. If seedInstance was never set, build throws
   * IllegalStateException naming io.sydarix.strong.MainActivity.
   */
  private final class MainActivitySubcomponentBuilder
      extends ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public ActivityBuilder_BindMainActivity.MainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for MainActivity, the one activity whose repository draws on all three shared inputs:
   * the Context, the SyncHelper and the RealmDB module value.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Java evaluates the arguments left to right: getContext, then getSyncHelper, which calls
     * getContext again, then the RealmDB module call. Building one repository therefore asks the
     * context module method twice.
     */
    private MainActivityRepository getMainActivityRepository() {
      return new MainActivityRepository(
          DaggerAppComponent.this.getContext(),
          DaggerAppComponent.this.getSyncHelper(),
          AppModule_ProvidesRealmDBFactory.proxyProvidesRealmDB());
    }

    /**
     * Each call builds a new presenter and, through getMainActivityRepository, a new repository
     * with its own SyncHelper call. Calling it twice would give two unrelated presenter graphs.
     */
    private MainActivityPresenter getMainActivityPresenter() {
      return new MainActivityPresenter(seedInstance, getMainActivityRepository());
    }

    private MainActivity seedInstance;

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(MainActivity instance) {
      injectMainActivity(instance);
    }

    /**
     * The presenter member is the only thing injected into MainActivity here. The instance is
     * returned unchanged so callers can chain on it.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectPresenter(instance, getMainActivityPresenter());
      return instance;
    }
  }

  /**
   * Seeding contract as above. Passing null to seedInstance throws NullPointerException before
   * build is ever reached.
   */
  private final class FinishWorkoutActivitySubcomponentBuilder
      extends ActivityBuilder_BindFinishWorkoutActivity.FinishWorkoutActivitySubcomponent.Builder {
    private FinishWorkoutActivity seedInstance;

    @Override
    public ActivityBuilder_BindFinishWorkoutActivity.FinishWorkoutActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            FinishWorkoutActivity.class.getCanonicalName() + " must be set");
      }
      return new FinishWorkoutActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FinishWorkoutActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for FinishWorkoutActivity. Its repository needs both Realm module values and a
   * SyncHelper, and its presenter also receives the component's Context.
   */
  private final class FinishWorkoutActivitySubcomponentImpl
      implements ActivityBuilder_BindFinishWorkoutActivity.FinishWorkoutActivitySubcomponent {
    private FinishWorkoutActivitySubcomponentImpl(FinishWorkoutActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Needs three inputs in this order: the Realm module value, the RealmDB module value and a
     * SyncHelper. Unlike MainActivityRepository, it takes no Context directly, although
     * getSyncHelper obtains one internally.
     */
    private FinishWorkoutRepository getFinishWorkoutRepository() {
      return new FinishWorkoutRepository(
          AppModule_ProvidesRealmFactory.proxyProvidesRealm(),
          AppModule_ProvidesRealmDBFactory.proxyProvidesRealmDB(),
          DaggerAppComponent.this.getSyncHelper());
    }

    /**
     * The argument order here is Context, then the activity, then the repository, which differs
     * from presenters that take the view first. So a change to FinishWorkoutPresenter's
     * constructor must keep this order.
     */
    private FinishWorkoutPresenter getFinishWorkoutPresenter() {
      return new FinishWorkoutPresenter(
          DaggerAppComponent.this.getContext(), seedInstance, getFinishWorkoutRepository());
    }

    private FinishWorkoutActivity seedInstance;

    @SuppressWarnings("unchecked")
    private void initialize(final FinishWorkoutActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(FinishWorkoutActivity instance) {
      injectFinishWorkoutActivity(instance);
    }

    /**
     * Sets the presenter built above. Building it runs getContext twice, once directly and once
     * inside getSyncHelper, via the repository.
     */
    private FinishWorkoutActivity injectFinishWorkoutActivity(FinishWorkoutActivity instance) {
      FinishWorkoutActivity_MembersInjector.injectPresenter(
          instance, getFinishWorkoutPresenter());
      return instance;
    }
  }

  /**
   * Builder for BarsActivity. build throws IllegalStateException naming
   * io.sydarix.strong.main.settings.bars.BarsActivity when unseeded.
   */
  private final class BarsActivitySubcomponentBuilder
      extends ActivityBuilder_BindBarsActivity.BarsActivitySubcomponent.Builder {
    private BarsActivity seedInstance;

    @Override
    public ActivityBuilder_BindBarsActivity.BarsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BarsActivity.class.getCanonicalName() + " must be set");
      }
      return new BarsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BarsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for BarsActivity. Like the settings screen, it needs only the RealmDB module value and
   * its seeded activity.
   */
  private final class BarsActivitySubcomponentImpl
      implements ActivityBuilder_BindBarsActivity.BarsActivitySubcomponent {
    private BarsActivitySubcomponentImpl(BarsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * A new repository on every call, built from the static RealmDB module method, with no
     * component state involved.
     */
    private BarsRepository getBarsRepository() {
      return new BarsRepository(AppModule_ProvidesRealmDBFactory.proxyProvidesRealmDB());
    }

    private BarsPresenter getBarsPresenter() {
      return new BarsPresenter(seedInstance, getBarsRepository());
    }

    private BarsActivity seedInstance;

    @SuppressWarnings("unchecked")
    private void initialize(final BarsActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(BarsActivity instance) {
      injectBarsActivity(instance);
    }

    /**
     * One presenter per inject call; injecting the same activity twice replaces its presenter with
     * a second, unrelated one.
     */
    private BarsActivity injectBarsActivity(BarsActivity instance) {
      BarsActivity_MembersInjector.injectPresenter(instance, getBarsPresenter());
      return instance;
    }
  }

  /**
   * Builder for the daily macro dialog activity. Its seeding contract is identical to the others,
   * and its error message names DailyMacroDialogActivity.
   */
  private final class DailyMacroDialogActivitySubcomponentBuilder
      extends ActivityBuilder_BindDailyMacroActivityDialog.DailyMacroDialogActivitySubcomponent
          .Builder {
    private DailyMacroDialogActivity seedInstance;

    @Override
    public ActivityBuilder_BindDailyMacroActivityDialog.DailyMacroDialogActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            DailyMacroDialogActivity.class.getCanonicalName() + " must be set");
      }
      return new DailyMacroDialogActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DailyMacroDialogActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The only activity screen whose presenter takes no repository and no component services. It is
   * built from the seeded dialog activity alone.
   */
  private final class DailyMacroDialogActivitySubcomponentImpl
      implements ActivityBuilder_BindDailyMacroActivityDialog.DailyMacroDialogActivitySubcomponent {
    private DailyMacroDialogActivitySubcomponentImpl(
        DailyMacroDialogActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * With no repository or module calls, a new presenter around seedInstance is all this
     * injection creates.
     */
    private DailyMacroActivityPresenter getDailyMacroActivityPresenter() {
      return new DailyMacroActivityPresenter(seedInstance);
    }

    private DailyMacroDialogActivity seedInstance;

    @SuppressWarnings("unchecked")
    private void initialize(final DailyMacroDialogActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(DailyMacroDialogActivity instance) {
      injectDailyMacroDialogActivity(instance);
    }

    /**
     * Sets DailyMacroActivityPresenter; note that the presenter and the activity follow different
     * naming patterns.
     */
    private DailyMacroDialogActivity injectDailyMacroDialogActivity(
        DailyMacroDialogActivity instance) {
      DailyMacroDialogActivity_MembersInjector.injectPresenter(
          instance, getDailyMacroActivityPresenter());
      return instance;
    }
  }

  /**
   * Builder for EditProfileActivity, with the same null and unseeded checks as above.
   */
  private final class EditProfileActivitySubcomponentBuilder
      extends ActivityBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent.Builder {
    private EditProfileActivity seedInstance;

    @Override
    public ActivityBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            EditProfileActivity.class.getCanonicalName() + " must be set");
      }
      return new EditProfileActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditProfileActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for EditProfileActivity: a new EditProfileRepository over the RealmDB module value,
   * wrapped in a new presenter viewing the seeded activity.
   */
  private final class EditProfileActivitySubcomponentImpl
      implements ActivityBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent {
    private EditProfileActivitySubcomponentImpl(EditProfileActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Needs no Context or SyncHelper, so editing the profile does not depend on the stored
     * application.
     */
    private EditProfileRepository getEditProfileRepository() {
      return new EditProfileRepository(AppModule_ProvidesRealmDBFactory.proxyProvidesRealmDB());
    }

    private EditProfilePresenter getEditProfilePresenter() {
      return new EditProfilePresenter(seedInstance, getEditProfileRepository());
    }

    private EditProfileActivity seedInstance;

    @SuppressWarnings("unchecked")
    private void initialize(final EditProfileActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(EditProfileActivity instance) {
      injectEditProfileActivity(instance);
    }

    /**
     * Sets the presenter and returns the instance unchanged.
     */
    private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
      EditProfileActivity_MembersInjector.injectPresenter(instance, getEditProfilePresenter());
      return instance;
    }
  }

  /**
   * Builder for NewExerciseActivity. build fails with IllegalStateException until seedInstance has
   * stored a non-null activity.
   */
  private final class NewExerciseActivitySubcomponentBuilder
      extends ActivityBuilder_BindNewExerciseActivity.NewExerciseActivitySubcomponent.Builder {
    private NewExerciseActivity seedInstance;

    @Override
    public ActivityBuilder_BindNewExerciseActivity.NewExerciseActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            NewExerciseActivity.class.getCanonicalName() + " must be set");
      }
      return new NewExerciseActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NewExerciseActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for NewExerciseActivity. Its repository uses both Realm module values but needs neither
   * a Context nor a SyncHelper.
   */
  private final class NewExerciseActivitySubcomponentImpl
      implements ActivityBuilder_BindNewExerciseActivity.NewExerciseActivitySubcomponent {
    private NewExerciseActivitySubcomponentImpl(NewExerciseActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Argument order is the Realm module value, then the RealmDB module value, the same order used
     * by the received-workout, profile and measurements repositories.
     */
    private NewExerciseRepository getNewExerciseRepository() {
      return new NewExerciseRepository(
          AppModule_ProvidesRealmFactory.proxyProvidesRealm(),
          AppModule_ProvidesRealmDBFactory.proxyProvidesRealmDB());
    }

    private NewExercisePresenter getNewExercisePresenter() {
      return new NewExercisePresenter(seedInstance, getNewExerciseRepository());
    }

    private NewExerciseActivity seedInstance;

    @SuppressWarnings("unchecked")
    private void initialize(final NewExerciseActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(NewExerciseActivity instance) {
      injectNewExerciseActivity(instance);
    }

    /**
     * A new presenter and repository are created for each injection and handed to the activity.
     */
    private NewExerciseActivity injectNewExerciseActivity(NewExerciseActivity instance) {
      NewExerciseActivity_MembersInjector.injectPresenter(instance, getNewExercisePresenter());
      return instance;
    }
  }

  /**
   * Builder for the warm-up sets dialog activity. Its error message uses
   * WarmUpSetsActivityDialog's canonical name.
   */
  private final class WarmUpSetsActivityDialogSubcomponentBuilder
      extends ActivityBuilder_BindWarmUpSetsActivityDialog.WarmUpSetsActivityDialogSubcomponent
          .Builder {
    private WarmUpSetsActivityDialog seedInstance;

    @Override
    public ActivityBuilder_BindWarmUpSetsActivityDialog.WarmUpSetsActivityDialogSubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            WarmUpSetsActivityDialog.class.getCanonicalName() + " must be set");
      }
      return new WarmUpSetsActivityDialogSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WarmUpSetsActivityDialog instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for WarmUpSetsActivityDialog: a RealmDB-backed repository and a presenter viewing the
   * seeded dialog.
   */
  private final class WarmUpSetsActivityDialogSubcomponentImpl
      implements ActivityBuilder_BindWarmUpSetsActivityDialog.WarmUpSetsActivityDialogSubcomponent {
    private WarmUpSetsActivityDialogSubcomponentImpl(
        WarmUpSetsActivityDialogSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Built only from the RealmDB module call, each time getWarmUpSetsPresenter runs.
     */
    private WarmUpSetsRepository getWarmUpSetsRepository() {
      return new WarmUpSetsRepository(AppModule_ProvidesRealmDBFactory.proxyProvidesRealmDB());
    }

    private WarmUpSetsPresenter getWarmUpSetsPresenter() {
      return new WarmUpSetsPresenter(seedInstance, getWarmUpSetsRepository());
    }

    private WarmUpSetsActivityDialog seedInstance;

    @SuppressWarnings("unchecked")
    private void initialize(final WarmUpSetsActivityDialogSubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(WarmUpSetsActivityDialog instance) {
      injectWarmUpSetsActivityDialog(instance);
    }

    /**
     * Sets the presenter and returns the instance unchanged.
     */
    private WarmUpSetsActivityDialog injectWarmUpSetsActivityDialog(
        WarmUpSetsActivityDialog instance) {
      WarmUpSetsActivityDialog_MembersInjector.injectPresenter(
          instance, getWarmUpSetsPresenter());
      return instance;
    }
  }

  /**
   * Builder for ExerciseDetailActivity, which follows the same seed-then-build contract.
   */
  private final class ExerciseDetailActivitySubcomponentBuilder
      extends ActivityBuilder_BindExerciseDetailActivity.ExerciseDetailActivitySubcomponent
          .Builder {
    private ExerciseDetailActivity seedInstance;

    @Override
    public ActivityBuilder_BindExerciseDetailActivity.ExerciseDetailActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ExerciseDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new ExerciseDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ExerciseDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for ExerciseDetailActivity, using a RealmDB-backed repository with no SyncHelper or
   * Context.
   */
  private final class ExerciseDetailActivitySubcomponentImpl
      implements ActivityBuilder_BindExerciseDetailActivity.ExerciseDetailActivitySubcomponent {
    private ExerciseDetailActivitySubcomponentImpl(
        ExerciseDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * A new repository over the RealmDB module value on each presenter build.
     */
    private ExerciseDetailRepository getExerciseDetailRepository() {
      return new ExerciseDetailRepository(AppModule_ProvidesRealmDBFactory.proxyProvidesRealmDB());
    }

    private ExerciseDetailPresenter getExerciseDetailPresenter() {
      return new ExerciseDetailPresenter(seedInstance, getExerciseDetailRepository());
    }

    private ExerciseDetailActivity seedInstance;

    @SuppressWarnings("unchecked")
    private void initialize(final ExerciseDetailActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(ExerciseDetailActivity instance) {
      injectExerciseDetailActivity(instance);
    }

    /**
     * Sets the presenter built from the seeded activity.
     */
    private ExerciseDetailActivity injectExerciseDetailActivity(
        ExerciseDetailActivity instance) {
      ExerciseDetailActivity_MembersInjector.injectPresenter(
          instance, getExerciseDetailPresenter());
      return instance;
    }
  }

  /**
   * Builder for ReceivedWorkoutActivity. Unseeded builds fail with IllegalStateException naming
   * io.sydarix.strong.share.ReceivedWorkoutActivity.
   */
  private final class ReceivedWorkoutActivitySubcomponentBuilder
      extends ActivityBuilder_BindReceivedWorkoutActivity.ReceivedWorkoutActivitySubcomponent
          .Builder {
    private ReceivedWorkoutActivity seedInstance;

    @Override
    public ActivityBuilder_BindReceivedWorkoutActivity.ReceivedWorkoutActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ReceivedWorkoutActivity.class.getCanonicalName() + " must be set");
      }
      return new ReceivedWorkoutActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReceivedWorkoutActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for ReceivedWorkoutActivity. The repository takes both Realm module values, and the
   * presenter also gets the component's Context.
   */
  private final class ReceivedWorkoutActivitySubcomponentImpl
      implements ActivityBuilder_BindReceivedWorkoutActivity.ReceivedWorkoutActivitySubcomponent {
    private ReceivedWorkoutActivitySubcomponentImpl(
        ReceivedWorkoutActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Realm module value first, then RealmDB. No SyncHelper is requested, so this screen makes no
     * sync-helper module call.
     */
    private ReceivedWorkoutRepository getReceivedWorkoutRepository() {
      return new ReceivedWorkoutRepository(
          AppModule_ProvidesRealmFactory.proxyProvidesRealm(),
          AppModule_ProvidesRealmDBFactory.proxyProvidesRealmDB());
    }

    /**
     * Takes Context, activity and repository in that order, the same order as
     * FinishWorkoutPresenter and ExerciseRecordsDetailPresenter.
     */
    private ReceivedWorkoutPresenter getReceivedWorkoutPresenter() {
      return new ReceivedWorkoutPresenter(
          DaggerAppComponent.this.getContext(), seedInstance, getReceivedWorkoutRepository());
    }

    private ReceivedWorkoutActivity seedInstance;

    @SuppressWarnings("unchecked")
    private void initialize(final ReceivedWorkoutActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(ReceivedWorkoutActivity instance) {
      injectReceivedWorkoutActivity(instance);
    }

    /**
     * Sets the presenter and returns the instance unchanged.
     */
    private ReceivedWorkoutActivity injectReceivedWorkoutActivity(
        ReceivedWorkoutActivity instance) {
      ReceivedWorkoutActivity_MembersInjector.injectPresenter(
          instance, getReceivedWorkoutPresenter());
      return instance;
    }
  }

  /**
   * Builder for WorkoutDetailActivity, with the standard seeding checks.
   */
  private final class WorkoutDetailActivitySubcomponentBuilder
      extends ActivityBuilder_BindWorkoutDetailActivity.WorkoutDetailActivitySubcomponent
          .Builder {
    private WorkoutDetailActivity seedInstance;

    @Override
    public ActivityBuilder_BindWorkoutDetailActivity.WorkoutDetailActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            WorkoutDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new WorkoutDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WorkoutDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for WorkoutDetailActivity. SyncHelper goes to the presenter here, not to the repository.
   */
  private final class WorkoutDetailActivitySubcomponentImpl
      implements ActivityBuilder_BindWorkoutDetailActivity.WorkoutDetailActivitySubcomponent {
    private WorkoutDetailActivitySubcomponentImpl(
        WorkoutDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Takes only the RealmDB module value, unlike MainActivity, FinishWorkout and Upgrade, whose
     * repositories take the SyncHelper.
     */
    private WorkoutDetailRepository getWorkoutDetailRepository() {
      return new WorkoutDetailRepository(AppModule_ProvidesRealmDBFactory.proxyProvidesRealmDB());
    }

    /**
     * The order is activity, repository, then SyncHelper. The repository is built before the
     * SyncHelper call, because Java evaluates arguments left to right.
     */
    private WorkoutDetailPresenter getWorkoutDetailPresenter() {
      return new WorkoutDetailPresenter(
          seedInstance, getWorkoutDetailRepository(), DaggerAppComponent.this.getSyncHelper());
    }

    private WorkoutDetailActivity seedInstance;

    @SuppressWarnings("unchecked")
    private void initialize(final WorkoutDetailActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(WorkoutDetailActivity instance) {
      injectWorkoutDetailActivity(instance);
    }

    /**
     * Sets the presenter and returns the instance unchanged.
     */
    private WorkoutDetailActivity injectWorkoutDetailActivity(
        WorkoutDetailActivity instance) {
      WorkoutDetailActivity_MembersInjector.injectPresenter(
          instance, getWorkoutDetailPresenter());
      return instance;
    }
  }

  /**
   * Builder for WorkoutPreviewActivity, with the standard seeding checks.
   */
  private final class WorkoutPreviewActivitySubcomponentBuilder
      extends ActivityBuilder_BindWorkoutPreviewActivity.WorkoutPreviewActivitySubcomponent
          .Builder {
    private WorkoutPreviewActivity seedInstance;

    @Override
    public ActivityBuilder_BindWorkoutPreviewActivity.WorkoutPreviewActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            WorkoutPreviewActivity.class.getCanonicalName() + " must be set");
      }
      return new WorkoutPreviewActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WorkoutPreviewActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for WorkoutPreviewActivity, built from the RealmDB module value and the seeded activity
   * only.
   */
  private final class WorkoutPreviewActivitySubcomponentImpl
      implements ActivityBuilder_BindWorkoutPreviewActivity.WorkoutPreviewActivitySubcomponent {
    private WorkoutPreviewActivitySubcomponentImpl(
        WorkoutPreviewActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * A new repository on every presenter build; it takes no component state.
     */
    private WorkoutPreviewRepository getWorkoutPreviewRepository() {
      return new WorkoutPreviewRepository(
          AppModule_ProvidesRealmDBFactory.proxyProvidesRealmDB());
    }

    private WorkoutPreviewPresenter getWorkoutPreviewPresenter() {
      return new WorkoutPreviewPresenter(seedInstance, getWorkoutPreviewRepository());
    }

    private WorkoutPreviewActivity seedInstance;

    @SuppressWarnings("unchecked")
    private void initialize(final WorkoutPreviewActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(WorkoutPreviewActivity instance) {
      injectWorkoutPreviewActivity(instance);
    }

    /**
     * Sets the presenter built from the seeded activity.
     */
    private WorkoutPreviewActivity injectWorkoutPreviewActivity(
        WorkoutPreviewActivity instance) {
      WorkoutPreviewActivity_MembersInjector.injectPresenter(
          instance, getWorkoutPreviewPresenter());
      return instance;
    }
  }

  /**
   * Builder for ExerciseRecordsDetailActivity, the last activity screen in the map order apart
   * from UpgradeActivity.
   */
  private final class ExerciseRecordsDetailActivitySubcomponentBuilder
      extends ActivityBuilder_BindExerciseRecordsDetailActivity
          .ExerciseRecordsDetailActivitySubcomponent.Builder {
    private ExerciseRecordsDetailActivity seedInstance;

    @Override
    public ActivityBuilder_BindExerciseRecordsDetailActivity
            .ExerciseRecordsDetailActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ExerciseRecordsDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new ExerciseRecordsDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ExerciseRecordsDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for ExerciseRecordsDetailActivity. The repository is RealmDB-backed, and the presenter
   * additionally receives the component's Context.
   */
  private final class ExerciseRecordsDetailActivitySubcomponentImpl
      implements ActivityBuilder_BindExerciseRecordsDetailActivity
          .ExerciseRecordsDetailActivitySubcomponent {
    private ExerciseRecordsDetailActivitySubcomponentImpl(
        ExerciseRecordsDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private ExerciseRecordsDetailRepository getExerciseRecordsDetailRepository() {
      return new ExerciseRecordsDetailRepository(
          AppModule_ProvidesRealmDBFactory.proxyProvidesRealmDB());
    }

    /**
     * Context first, then the seeded activity, then the repository. This is a single getContext
     * call, since no SyncHelper is involved.
     */
    private ExerciseRecordsDetailPresenter getExerciseRecordsDetailPresenter() {
      return new ExerciseRecordsDetailPresenter(
          DaggerAppComponent.this.getContext(),
          seedInstance,
          getExerciseRecordsDetailRepository());
    }

    private ExerciseRecordsDetailActivity seedInstance;

    @SuppressWarnings("unchecked")
    private void initialize(final ExerciseRecordsDetailActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(ExerciseRecordsDetailActivity instance) {
      injectExerciseRecordsDetailActivity(instance);
    }

    /**
     * Sets the presenter and returns the instance unchanged.
     */
    private ExerciseRecordsDetailActivity injectExerciseRecordsDetailActivity(
        ExerciseRecordsDetailActivity instance) {
      ExerciseRecordsDetailActivity_MembersInjector.injectPresenter(
          instance, getExerciseRecordsDetailPresenter());
      return instance;
    }
  }

  /**
   * Builder for UpgradeActivity. Unseeded builds fail with a message naming
   * io.sydarix.strong.main.store.UpgradeActivity.
   */
  private final class UpgradeActivitySubcomponentBuilder
      extends ActivityBuilder_BindUpgradeActivity.UpgradeActivitySubcomponent.Builder {
    private UpgradeActivity seedInstance;

    @Override
    public ActivityBuilder_BindUpgradeActivity.UpgradeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UpgradeActivity.class.getCanonicalName() + " must be set");
      }
      return new UpgradeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UpgradeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for UpgradeActivity. Its repository needs the RealmDB module value and a SyncHelper.
   */
  private final class UpgradeActivitySubcomponentImpl
      implements ActivityBuilder_BindUpgradeActivity.UpgradeActivitySubcomponent {
    private UpgradeActivitySubcomponentImpl(UpgradeActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * RealmDB comes first, then SyncHelper. The SyncHelper call pulls in a Context, so this
     * repository depends on the stored application indirectly.
     */
    private UpgradeRepository getUpgradeRepository() {
      return new UpgradeRepository(
          AppModule_ProvidesRealmDBFactory.proxyProvidesRealmDB(),
          DaggerAppComponent.this.getSyncHelper());
    }

    private UpgradePresenter getUpgradePresenter() {
      return new UpgradePresenter(seedInstance, getUpgradeRepository());
    }

    private UpgradeActivity seedInstance;

    @SuppressWarnings("unchecked")
    private void initialize(final UpgradeActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(UpgradeActivity instance) {
      injectUpgradeActivity(instance);
    }

    /**
     * Sets the presenter and returns the instance unchanged.
     */
    private UpgradeActivity injectUpgradeActivity(UpgradeActivity instance) {
      UpgradeActivity_MembersInjector.injectPresenter(instance, getUpgradePresenter());
      return instance;
    }
  }

  /**
   * Builder for ExerciseChartsFragment, the first fragment screen. Its seeding and build checks
   * mirror the activity builders.
   */
  private final class ExerciseChartsFragmentSubcomponentBuilder
      extends FragmentBuilder_BindExerciseChartsFragment.ExerciseChartsFragmentSubcomponent
          .Builder {
    private ExerciseChartsFragment seedInstance;

    @Override
    public FragmentBuilder_BindExerciseChartsFragment.ExerciseChartsFragmentSubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ExerciseChartsFragment.class.getCanonicalName() + " must be set");
      }
      return new ExerciseChartsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ExerciseChartsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for ExerciseChartsFragment. The seeded fragment is the presenter's view, backed by a
   * RealmDB repository.
   */
  private final class ExerciseChartsFragmentSubcomponentImpl
      implements FragmentBuilder_BindExerciseChartsFragment.ExerciseChartsFragmentSubcomponent {
    private ExerciseChartsFragmentSubcomponentImpl(
        ExerciseChartsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Uses only the RealmDB module call, so no Context or SyncHelper is requested for charts.
     */
    private ExerciseChartsRepository getExerciseChartsRepository() {
      return new ExerciseChartsRepository(
          AppModule_ProvidesRealmDBFactory.proxyProvidesRealmDB());
    }

    private ExerciseChartsPresenter getExerciseChartsPresenter() {
      return new ExerciseChartsPresenter(seedInstance, getExerciseChartsRepository());
    }

    private ExerciseChartsFragment seedInstance;

    @SuppressWarnings("unchecked")
    private void initialize(final ExerciseChartsFragmentSubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(ExerciseChartsFragment instance) {
      injectExerciseChartsFragment(instance);
    }

    /**
     * Sets the presenter. The fragment dispatcher reaches this only for the exact
     * ExerciseChartsFragment class registered in the fragment map.
     */
    private ExerciseChartsFragment injectExerciseChartsFragment(
        ExerciseChartsFragment instance) {
      ExerciseChartsFragment_MembersInjector.injectPresenter(
          instance, getExerciseChartsPresenter());
      return instance;
    }
  }

  /**
   * Builder for ExercisesFragment. build throws IllegalStateException naming
   * io.sydarix.strong.main.exercises.ExercisesFragment when unseeded.
   */
  private final class ExercisesFragmentSubcomponentBuilder
      extends FragmentBuilder_BindExercisesFragment.ExercisesFragmentSubcomponent.Builder {
    private ExercisesFragment seedInstance;

    @Override
    public FragmentBuilder_BindExercisesFragment.ExercisesFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ExercisesFragment.class.getCanonicalName() + " must be set");
      }
      return new ExercisesFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ExercisesFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for ExercisesFragment: a new RealmDB-backed repository and presenter per injection.
   */
  private final class ExercisesFragmentSubcomponentImpl
      implements FragmentBuilder_BindExercisesFragment.ExercisesFragmentSubcomponent {
    private ExercisesFragmentSubcomponentImpl(ExercisesFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private ExercisesRepository getExercisesRepository() {
      return new ExercisesRepository(AppModule_ProvidesRealmDBFactory.proxyProvidesRealmDB());
    }

    private ExercisesPresenter getExercisesPresenter() {
      return new ExercisesPresenter(seedInstance, getExercisesRepository());
    }

    private ExercisesFragment seedInstance;

    @SuppressWarnings("unchecked")
    private void initialize(final ExercisesFragmentSubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(ExercisesFragment instance) {
      injectExercisesFragment(instance);
    }

    /**
     * Sets the presenter and returns the instance unchanged.
     */
    private ExercisesFragment injectExercisesFragment(ExercisesFragment instance) {
      ExercisesFragment_MembersInjector.injectPresenter(instance, getExercisesPresenter());
      return instance;
    }
  }

  /**
   * Builder for ProfileFragment, with the standard seeding checks.
   */
  private final class ProfileFragmentSubcomponentBuilder
      extends FragmentBuilder_BindProfileFragment.ProfileFragmentSubcomponent.Builder {
    private ProfileFragment seedInstance;

    @Override
    public FragmentBuilder_BindProfileFragment.ProfileFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ProfileFragment.class.getCanonicalName() + " must be set");
      }
      return new ProfileFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProfileFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for ProfileFragment. The repository takes both Realm module values, and the presenter
   * also receives a SyncHelper.
   */
  private final class ProfileFragmentSubcomponentImpl
      implements FragmentBuilder_BindProfileFragment.ProfileFragmentSubcomponent {
    private ProfileFragmentSubcomponentImpl(ProfileFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The Realm module value comes before RealmDB, and the repository itself gets no SyncHelper.
     */
    private ProfileRepository getProfileRepository() {
      return new ProfileRepository(
          AppModule_ProvidesRealmFactory.proxyProvidesRealm(),
          AppModule_ProvidesRealmDBFactory.proxyProvidesRealmDB());
    }

    /**
     * The order is fragment, repository, then SyncHelper, the same pattern as
     * WorkoutDetailPresenter and MeasurementsPresenter.
     */
    private ProfilePresenter getProfilePresenter() {
      return new ProfilePresenter(
          seedInstance, getProfileRepository(), DaggerAppComponent.this.getSyncHelper());
    }

    private ProfileFragment seedInstance;

    @SuppressWarnings("unchecked")
    private void initialize(final ProfileFragmentSubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(ProfileFragment instance) {
      injectProfileFragment(instance);
    }

    /**
     * Sets the presenter and returns the instance unchanged.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectPresenter(instance, getProfilePresenter());
      return instance;
    }
  }

  /**
   * Builder for MeasurementsFragment, with the standard seeding checks.
   */
  private final class MeasurementsFragmentSubcomponentBuilder
      extends FragmentBuilder_BindMeasurementsFragment.MeasurementsFragmentSubcomponent
          .Builder {
    private MeasurementsFragment seedInstance;

    @Override
    public FragmentBuilder_BindMeasurementsFragment.MeasurementsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            MeasurementsFragment.class.getCanonicalName() + " must be set");
      }
      return new MeasurementsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MeasurementsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for MeasurementsFragment, wired the same way as ProfileFragment: a two-Realm repository
   * plus a SyncHelper given to the presenter.
   */
  private final class MeasurementsFragmentSubcomponentImpl
      implements FragmentBuilder_BindMeasurementsFragment.MeasurementsFragmentSubcomponent {
    private MeasurementsFragmentSubcomponentImpl(
        MeasurementsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Realm module value, then RealmDB, with no Context or SyncHelper at the repository level.
     */
    private MeasurementsRepository getMeasurementsRepository() {
      return new MeasurementsRepository(
          AppModule_ProvidesRealmFactory.proxyProvidesRealm(),
          AppModule_ProvidesRealmDBFactory.proxyProvidesRealmDB());
    }

    /**
     * Argument order is fragment, repository, SyncHelper. The SyncHelper call obtains its own
     * Context, separate from any other injection.
     */
    private MeasurementsPresenter getMeasurementsPresenter() {
      return new MeasurementsPresenter(
          seedInstance, getMeasurementsRepository(), DaggerAppComponent.this.getSyncHelper());
    }

    private MeasurementsFragment seedInstance;

    @SuppressWarnings("unchecked")
    private void initialize(final MeasurementsFragmentSubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(MeasurementsFragment instance) {
      injectMeasurementsFragment(instance);
    }

    /**
     * Sets the presenter and returns the instance unchanged.
     */
    private MeasurementsFragment injectMeasurementsFragment(MeasurementsFragment instance) {
      MeasurementsFragment_MembersInjector.injectPresenter(
          instance, getMeasurementsPresenter());
      return instance;
    }
  }

  /**
   * Builder for RoutinesFragment, with the standard seeding checks.
   */
  private final class RoutinesFragmentSubcomponentBuilder
      extends FragmentBuilder_BindRoutinesFragment.RoutinesFragmentSubcomponent.Builder {
    private RoutinesFragment seedInstance;

    @Override
    public FragmentBuilder_BindRoutinesFragment.RoutinesFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            RoutinesFragment.class.getCanonicalName() + " must be set");
      }
      return new RoutinesFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RoutinesFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for RoutinesFragment, built only from the RealmDB module value and the seeded fragment.
   */
  private final class RoutinesFragmentSubcomponentImpl
      implements FragmentBuilder_BindRoutinesFragment.RoutinesFragmentSubcomponent {
    private RoutinesFragmentSubcomponentImpl(RoutinesFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private RoutinesRepository getRoutinesRepository() {
      return new RoutinesRepository(AppModule_ProvidesRealmDBFactory.proxyProvidesRealmDB());
    }

    private RoutinesPresenter getRoutinesPresenter() {
      return new RoutinesPresenter(seedInstance, getRoutinesRepository());
    }

    private RoutinesFragment seedInstance;

    @SuppressWarnings("unchecked")
    private void initialize(final RoutinesFragmentSubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(RoutinesFragment instance) {
      injectRoutinesFragment(instance);
    }

    /**
     * Sets the presenter and returns the instance unchanged.
     */
    private RoutinesFragment injectRoutinesFragment(RoutinesFragment instance) {
      RoutinesFragment_MembersInjector.injectPresenter(instance, getRoutinesPresenter());
      return instance;
    }
  }

  /**
   * Builder for PlateListFragment, with the standard seeding checks.
   */
  private final class PlateListFragmentSubcomponentBuilder
      extends FragmentBuilder_BindPlateListFragment.PlateListFragmentSubcomponent.Builder {
    private PlateListFragment seedInstance;

    @Override
    public FragmentBuilder_BindPlateListFragment.PlateListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            PlateListFragment.class.getCanonicalName() + " must be set");
      }
      return new PlateListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PlateListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for PlateListFragment: a new RealmDB-backed repository wrapped in a new presenter per
   * injection.
   */
  private final class PlateListFragmentSubcomponentImpl
      implements FragmentBuilder_BindPlateListFragment.PlateListFragmentSubcomponent {
    private PlateListFragmentSubcomponentImpl(PlateListFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private PlateListRepository getPlateListRepository() {
      return new PlateListRepository(AppModule_ProvidesRealmDBFactory.proxyProvidesRealmDB());
    }

    private PlateListPresenter getPlateListPresenter() {
      return new PlateListPresenter(seedInstance, getPlateListRepository());
    }

    private PlateListFragment seedInstance;

    @SuppressWarnings("unchecked")
    private void initialize(final PlateListFragmentSubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(PlateListFragment instance) {
      injectPlateListFragment(instance);
    }

    /**
     * Sets the presenter and returns the instance unchanged.
     */
    private PlateListFragment injectPlateListFragment(PlateListFragment instance) {
      PlateListFragment_MembersInjector.injectPresenter(instance, getPlateListPresenter());
      return instance;
    }
  }

  /**
   * Builder for ShareSheet. It is keyed in the fragment map, so the sheet must be an androidx
   * Fragment subtype for the map's key type to hold.
   */
  private final class ShareSheetSubcomponentBuilder
      extends FragmentBuilder_BindShareSheet.ShareSheetSubcomponent.Builder {
    private ShareSheet seedInstance;

    @Override
    public FragmentBuilder_BindShareSheet.ShareSheetSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ShareSheet.class.getCanonicalName() + " must be set");
      }
      return new ShareSheetSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShareSheet instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The only fragment screen whose presenter has no repository. It is built from the component's
   * Context and the seeded sheet.
   */
  private final class ShareSheetSubcomponentImpl
      implements FragmentBuilder_BindShareSheet.ShareSheetSubcomponent {
    private ShareSheetSubcomponentImpl(ShareSheetSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Context comes first and the sheet second, which is reversed from most fragment presenters
     * here that take the view first.
     */
    private ShareSheetPresenter getShareSheetPresenter() {
      return new ShareSheetPresenter(
          DaggerAppComponent.this.getContext(), seedInstance);
    }

    private ShareSheet seedInstance;

    @SuppressWarnings("unchecked")
    private void initialize(final ShareSheetSubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(ShareSheet instance) {
      injectShareSheet(instance);
    }

    /**
     * Sets the presenter and returns the instance unchanged.
     */
    private ShareSheet injectShareSheet(ShareSheet instance) {
      ShareSheet_MembersInjector.injectPresenter(instance, getShareSheetPresenter());
      return instance;
    }
  }

  /**
   * Builder for ExerciseRecordsFragment, with the standard seeding checks.
   */
  private final class ExerciseRecordsFragmentSubcomponentBuilder
      extends FragmentBuilder_BindExerciseRecordsFragment.ExerciseRecordsFragmentSubcomponent
          .Builder {
    private ExerciseRecordsFragment seedInstance;

    @Override
    public FragmentBuilder_BindExerciseRecordsFragment.ExerciseRecordsFragmentSubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ExerciseRecordsFragment.class.getCanonicalName() + " must be set");
      }
      return new ExerciseRecordsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ExerciseRecordsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for ExerciseRecordsFragment, using a RealmDB-backed repository with no Context or
   * SyncHelper.
   */
  private final class ExerciseRecordsFragmentSubcomponentImpl
      implements FragmentBuilder_BindExerciseRecordsFragment.ExerciseRecordsFragmentSubcomponent {
    private ExerciseRecordsFragmentSubcomponentImpl(
        ExerciseRecordsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private ExerciseRecordsRepository getExerciseRecordsRepository() {
      return new ExerciseRecordsRepository(
          AppModule_ProvidesRealmDBFactory.proxyProvidesRealmDB());
    }

    private ExerciseRecordsPresenter getExerciseRecordsPresenter() {
      return new ExerciseRecordsPresenter(seedInstance, getExerciseRecordsRepository());
    }

    private ExerciseRecordsFragment seedInstance;

    @SuppressWarnings("unchecked")
    private void initialize(final ExerciseRecordsFragmentSubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(ExerciseRecordsFragment instance) {
      injectExerciseRecordsFragment(instance);
    }

    /**
     * Sets the presenter and returns the instance unchanged.
     */
    private ExerciseRecordsFragment injectExerciseRecordsFragment(
        ExerciseRecordsFragment instance) {
      ExerciseRecordsFragment_MembersInjector.injectPresenter(
          instance, getExerciseRecordsPresenter());
      return instance;
    }
  }

  /**
   * Builder for FeedFragment, the last entry in the fragment map. It uses the same seeding checks.
   */
  private final class FeedFragmentSubcomponentBuilder
      extends FragmentBuilder_BindFeedFragment.FeedFragmentSubcomponent.Builder {
    private FeedFragment seedInstance;

    @Override
    public FragmentBuilder_BindFeedFragment.FeedFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FeedFragment.class.getCanonicalName() + " must be set");
      }
      return new FeedFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FeedFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for FeedFragment: a new FeedRepository over the RealmDB module value and a presenter
   * viewing the seeded fragment.
   */
  private final class FeedFragmentSubcomponentImpl
      implements FragmentBuilder_BindFeedFragment.FeedFragmentSubcomponent {
    private FeedFragmentSubcomponentImpl(FeedFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private FeedRepository getFeedRepository() {
      return new FeedRepository(AppModule_ProvidesRealmDBFactory.proxyProvidesRealmDB());
    }

    private FeedPresenter getFeedPresenter() {
      return new FeedPresenter(seedInstance, getFeedRepository());
    }

    private FeedFragment seedInstance;

    @SuppressWarnings("unchecked")
    private void initialize(final FeedFragmentSubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(FeedFragment instance) {
      injectFeedFragment(instance);
    }

    /**
     * Sets the presenter and returns the instance unchanged.
     */
    private FeedFragment injectFeedFragment(FeedFragment instance) {
      FeedFragment_MembersInjector.injectPresenter(instance, getFeedPresenter());
      return instance;
    }
  }

  /**
   * Static builder for the whole component. The application it collects is copied into the
   * component, so reusing this builder after build creates a second, independent component.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // Rejects null at once with NullPointerException, so the later null check in build only
      // catches a builder where application was never called. Returns this to allow chaining.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // A missing application fails here with IllegalStateException naming
      // android.app.Application. Otherwise a new component is created, and its constructor wires
      // all 23 providers.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }
}
