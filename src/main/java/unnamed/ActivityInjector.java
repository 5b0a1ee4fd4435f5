/*
 * Sets up an activity when its context becomes available: the byte id, fixed at construction,
 * picks one branch of a switch, and the target is cast to the activity class that branch expects.
 * Branch 0 installs the AppCompat view factory and hands the delegate its saved state. Every other
 * branch does one-time field injection guarded by the activity's injected flag. Most of those only
 * fetch the generated component and null-check it, while a few pull repositories or build a
 * presenter, listener or controller from the component's singleton graph. An id paired with the
 * wrong activity class fails at the cast with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatDelegate;

import io.sydarix.strong.ui.fullscreen_charts.FullScreenChartActivity;
import io.sydarix.strong.ui.health_connect.HealthConnectSettingsActivity;
import io.sydarix.strong.ui.intro.ActivityIntro;
import io.sydarix.strong.ui.log_workout.AddExerciseActivity;
import io.sydarix.strong.ui.log_workout.LogWorkoutActivity;
import io.sydarix.strong.ui.log_workout.finish_workout.FinishWorkoutActivity;
import io.sydarix.strong.ui.log_workout.rest_timer_mechanics.RestTimerMechanicsActivity;
import io.sydarix.strong.ui.log_workout.warm_up.WarmUpSetsActivityDialog;
import io.sydarix.strong.ui.logout.LogoutActivity;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.main.exercises.ExerciseInstructionsActivity;
import io.sydarix.strong.ui.main.exercises.archived_measurements.ArchivedMeasurementsActivity;
import io.sydarix.strong.ui.main.exercises.exercise_detail.ExerciseDetailActivity;
import io.sydarix.strong.ui.main.exercises.new_exercise.NewExerciseActivity;
import io.sydarix.strong.ui.main.exercises.records_detail.ExerciseRecordsDetailActivity;
import io.sydarix.strong.ui.main.feed.expanded_workout.ExpandedWorkoutActivity;
import io.sydarix.strong.ui.main.measurements.LogMeasurementDialogActivity;
import io.sydarix.strong.ui.main.profile.widgets.nutrition.dialogs.DailyMacroDialogActivity;
import io.sydarix.strong.ui.main.routines.archived_templates.ArchivedTemplatesActivity;
import io.sydarix.strong.ui.main.routines.preview.ExpandedTemplateActivity;
import io.sydarix.strong.ui.settings.BarsActivity;
import io.sydarix.strong.ui.settings.ImportCsvActivity;
import io.sydarix.strong.ui.settings.SettingsActivity;
import io.sydarix.strong.ui.settings.StatisticsDateActivity;
import io.sydarix.strong.ui.settings.edit_profile.EditProfileActivity;
import io.sydarix.strong.ui.settings.plates.PlatesActivity;
import io.sydarix.strong.ui.store.UpgradeActivity;

public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Branch selector: 0 means AppCompat delegate setup, 1 through 26 each name one activity
     * class, and any other value falls to the WarmUpSetsActivityDialog branch.
     */
    public final byte id;
    /**
     * Activity this listener works on; its runtime class must be the one the id's branch casts to,
     * and the final field keeps it fixed after construction.
     */
    public final CompatActivity target;

    /**
     * Only stores the activity and the branch selector; nothing runs until the activity reports
     * that its context is available.
     */
    public ActivityInjector(CompatActivity target, byte id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Exactly one branch runs per callback, and each returns as soon as its work is done, so
        // branches never fall through into each other.
        switch (this.id) {
            case 0: {
                // Branch 0 has no injected guard, so each callback with id 0 repeats these steps.
                // The view factory is installed before onCreate, since a layout inflater factory
                // only affects views inflated after it is set.
                AppCompatDelegate res = this.target.getDelegate();
                res.installViewFactory();
                // consumeRestoredStateForKey hands back the Bundle stored under the
                // androidx:appcompat key and removes it from the registry, so a later call gets
                // null; on a fresh start there is no saved state and null goes to onCreate.
                Bundle state = this.target.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                res.onCreate(state);
            return;
            }
            case 1: {
                // The cast throws ClassCastException unless id 1 was paired with an ActivityIntro;
                // the same holds for each branch below with its own class.
                ActivityIntro activity = (ActivityIntro) this.target;
                // The injected flag makes injection run at most once per activity instance, even
                // if this listener is notified again.
                if (!activity.injected) {
                    // The flag is raised before the component is touched, so if fetching the
                    // component throws, a later callback does not retry. Here the component is
                    // only checked for null and nothing is assigned.
                    activity.injected = true;
                    ((ActivityIntroInjector) activity.generatedComponent()).getClass();
                }
            return;
            }
            case 2: {
                AddExerciseActivity activity = (AddExerciseActivity) this.target;
                // Unlike its neighbours, this branch reads its component through getComponent
                // rather than generatedComponent; the result is still only null-checked.
                if (!activity.injected) {
                    activity.injected = true;
                    ((AddExerciseActivityInjector) activity.getComponent()).getClass();
                }
            return;
            }
            case 3: {
                ArchivedMeasurementsActivity activity = (ArchivedMeasurementsActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    ((ArchivedMeasurementsActivityInjector) activity.generatedComponent()).getClass();
                }
            return;
            }
            case 4: {
                ArchivedTemplatesActivity activity = (ArchivedTemplatesActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    // generatedComponent is cast to the screen's injector interface and then to
                    // ActivityComponentImpl, the concrete class whose singletonComponent field
                    // reaches the app-wide objects.
                    ActivityComponentImpl component = (ActivityComponentImpl) (ArchivedTemplatesActivityInjector) activity.generatedComponent();
                    WorkoutRepository repository = component.singletonComponent.workoutRepository();
                    // A new presenter is built for each activity instance around the
                    // WorkoutRepository supplied by the singleton component.
                    activity.presenter = new ArchivedTemplatesPresenter(repository);
                }
            return;
            }
            case 5: {
                BarsActivity activity = (BarsActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    ((BarsActivityInjector) activity.generatedComponent()).getClass();
                }
            return;
            }
            case 6: {
                DailyMacroDialogActivity activity = (DailyMacroDialogActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    ((ActivityComponentImpl) (DailyMacroDialogActivityInjector) activity.generatedComponent()).getClass();
                    // macroState is created directly here rather than taken from the component,
                    // which is only null-checked.
                    activity.macroState = new MacroDialogListener();
                }
            return;
            }
            case 7: {
                EditProfileActivity activity = (EditProfileActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    ((EditProfileActivityInjector) activity.generatedComponent()).getClass();
                }
            return;
            }
            case 8: {
                ExerciseDetailActivity activity = (ExerciseDetailActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    ((ExerciseDetailActivityInjector) activity.generatedComponent()).getClass();
                }
            return;
            }
            case 9: {
                ExerciseInstructionsActivity activity = (ExerciseInstructionsActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    ((ExerciseInstructionsActivityInjector) activity.generatedComponent()).getClass();
                }
            return;
            }
            case 10: {
                ExerciseRecordsDetailActivity activity = (ExerciseRecordsDetailActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    ((ExerciseRecordsDetailActivityInjector) activity.generatedComponent()).getClass();
                }
            return;
            }
            case 11: {
                ExpandedTemplateActivity activity = (ExpandedTemplateActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    // Branches 11, 12 and 13 each store the singleton's WorkoutRepository, under
                    // the field names workoutRepository, workoutRepo and workoutDao respectively.
                    activity.workoutRepository = ((ActivityComponentImpl) (ExpandedTemplateActivityInjector) activity.generatedComponent()).singletonComponent.workoutRepository();
                }
            return;
            }
            case 12: {
                ExpandedWorkoutActivity activity = (ExpandedWorkoutActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    activity.workoutRepo = ((ActivityComponentImpl) (ExpandedWorkoutActivityInjector) activity.generatedComponent()).singletonComponent.workoutRepository();
                }
            return;
            }
            case 13: {
                FinishWorkoutActivity activity = (FinishWorkoutActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    activity.workoutDao = ((ActivityComponentImpl) (FinishWorkoutActivityInjector) activity.generatedComponent()).singletonComponent.workoutRepository();
                }
            return;
            }
            case 14: {
                FullScreenChartActivity activity = (FullScreenChartActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    ((FullScreenChartActivityInjector) activity.generatedComponent()).getClass();
                }
            return;
            }
            case 15: {
                HealthConnectSettingsActivity activity = (HealthConnectSettingsActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    ((HealthConnectSettingsActivityInjector) activity.generatedComponent()).getClass();
                }
            return;
            }
            case 16: {
                ImportCsvActivity activity = (ImportCsvActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    ((ImportCsvActivityInjector) activity.generatedComponent()).getClass();
                }
            return;
            }
            case 17: {
                LogMeasurementDialogActivity activity = (LogMeasurementDialogActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    ((LogMeasurementDialogActivityInjector) activity.generatedComponent()).getClass();
                }
            return;
            }
            case 18: {
                LogWorkoutActivity activity = (LogWorkoutActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    ((LogWorkoutActivityInjector) activity.generatedComponent()).getClass();
                }
            return;
            }
            case 19: {
                LogoutActivity activity = (LogoutActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    ((LogoutActivityInjector) activity.generatedComponent()).getClass();
                }
            return;
            }
            case 20: {
                MainActivity activity = (MainActivity) this.target;
                // Builds the main screen's WorkoutLogController by hand. Every provider get() below
                // runs during the first context callback.
                if (!activity.injected) {
                    // Because the guard is raised first, the object graph below is built at most
                    // once per MainActivity instance.
                    activity.injected = true;
                    // The same double cast as in branch 4 exposes singletonComponent, from which
                    // all the inputs below are either drawn or built.
                    ActivityComponentImpl component = (ActivityComponentImpl) (MainActivityInjector) activity.generatedComponent();
                    SingletonComponentImpl singleton = component.singletonComponent;
                    Context appContext = singleton.applicationContext();
                    SharedPreferences preferences = singleton.sharedPreferences();
                    LocalStore localStore = singleton.localStore();
                    // The provider's result is cast to UserRepository, so a provider of the wrong
                    // type fails here with ClassCastException.
                    UserRepository userRepository = (UserRepository) singleton.userRepositoryProvider.get();
                    PreferencesWrapper accountState = new PreferencesWrapper(appContext, (byte) 20);
                    // The sync helper combines the app context with an AppSettings over the shared
                    // preferences and its own DataSource over the local store.
                    CalendarDialogBinding sync = new CalendarDialogBinding(appContext, new AppSettings(preferences), new DataSource(localStore));
                    SessionHandle session = singleton.sessionHandle();
                    WorkoutRepository repository = singleton.workoutRepository();
                    // A second DataSource over the same local store, separate from the one inside
                    // the sync helper, goes to the controller as its own argument.
                    DataSource workouts = new DataSource(localStore);
                    LegacySettings legacySettings = singleton.legacySettings();
                    // SyncStore and prCache both wrap the same SharedPreferences instance; prCache
                    // also holds a RecordStore created from the app context.
                    SyncStore syncStore = new SyncStore(appContext, preferences);
                    PreferenceCallback prCache = new PreferenceCallback(preferences, new RecordStore(appContext));
                    // The 9th argument is the folders' repository TemplateRealmLoader reads; the 12th is not read by the controller.
                    activity.viewModel = new WorkoutLogController(userRepository, accountState, sync, session, repository, workouts, legacySettings, syncStore, singleton.widgetRepository(), appContext, prCache, null);
                }
            return;
            }
            case 21: {
                NewExerciseActivity activity = (NewExerciseActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    ((NewExerciseActivityInjector) activity.generatedComponent()).getClass();
                }
            return;
            }
            case 22: {
                PlatesActivity activity = (PlatesActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    ((PlatesActivityInjector) activity.generatedComponent()).getClass();
                }
            return;
            }
            case 23: {
                RestTimerMechanicsActivity activity = (RestTimerMechanicsActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    ((RestTimerMechanicsActivityInjector) activity.generatedComponent()).getClass();
                }
            return;
            }
            case 24: {
                SettingsActivity activity = (SettingsActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    // Only sessionStore and database are assigned. The store is fetched from its
                    // provider and checked for null.
                    SingletonComponentImpl singleton = ((ActivityComponentImpl) (SettingsActivityInjector) activity.generatedComponent()).singletonComponent;
                    ((LocalStore) singleton.localStoreProvider.get()).getClass();
                    // sessionStore gets the provider's result cast to UserRepository, as in branch
                    // 20, and database gets the singleton's WorkoutRepository.
                    activity.sessionStore = (UserRepository) singleton.userRepositoryProvider.get();
                    activity.database = singleton.workoutRepository();
                }
            return;
            }
            case 25: {
                StatisticsDateActivity activity = (StatisticsDateActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    ((StatisticsDateActivityInjector) activity.generatedComponent()).getClass();
                }
            return;
            }
            case 26: {
                UpgradeActivity activity = (UpgradeActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    ((UpgradeActivityInjector) activity.generatedComponent()).getClass();
                }
            return;
            }
            default: {
                // Any id outside 0 to 26 reaches this branch, so an unexpected id surfaces as a
                // ClassCastException unless the target really is a WarmUpSetsActivityDialog.
                WarmUpSetsActivityDialog dialog = (WarmUpSetsActivityDialog) this.target;
                if (!dialog.injected) {
                    dialog.injected = true;
                    ((WarmUpSetsActivityDialogInjector) dialog.generatedComponent()).getClass();
                }
            return;
            }
        }
    }
}
