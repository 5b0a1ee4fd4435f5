/*
 * Maps each contract's View interface to the activity, fragment or dialog class that implements
 * it, so a presenter or other injectee can receive the screen through the interface type. Each of
 * the 23 abstract @Binds methods only delegates: Dagger looks up the concrete screen type in the
 * graph and returns it under the View interface. Neither PresentersModule nor RepositoryModule
 * includes this module, so a component that needs these bindings must list it directly.
 */
package io.sydarix.strong.dagger.module;

import dagger.Binds;
import dagger.Module;

import io.sydarix.strong.MainActivity;
import io.sydarix.strong.MainActivityContract;
import io.sydarix.strong.log_workout.finish_workout.FinishWorkoutActivity;
import io.sydarix.strong.log_workout.finish_workout.FinishWorkoutContract;
import io.sydarix.strong.log_workout.warm_up.WarmUpSetsActivityDialog;
import io.sydarix.strong.log_workout.warm_up.WarmUpSetsContract;
import io.sydarix.strong.main.exercises.ExercisesContract;
import io.sydarix.strong.main.exercises.ExercisesFragment;
import io.sydarix.strong.main.exercises.exercise_detail.ExerciseDetailActivity;
import io.sydarix.strong.main.exercises.exercise_detail.ExerciseDetailContract;
import io.sydarix.strong.main.exercises.exercise_detail.charts.ExerciseChartsContract;
import io.sydarix.strong.main.exercises.exercise_detail.charts.ExerciseChartsFragment;
import io.sydarix.strong.main.exercises.exercise_detail.records.ExerciseRecordsContract;
import io.sydarix.strong.main.exercises.exercise_detail.records.ExerciseRecordsFragment;
import io.sydarix.strong.main.exercises.new_exercise.NewExerciseActivity;
import io.sydarix.strong.main.exercises.new_exercise.NewExerciseContract;
import io.sydarix.strong.main.exercises.records_detail.ExerciseRecordsDetailActivity;
import io.sydarix.strong.main.exercises.records_detail.ExerciseRecordsDetailContract;
import io.sydarix.strong.main.feed.FeedContract;
import io.sydarix.strong.main.feed.FeedFragment;
import io.sydarix.strong.main.feed.workout_detail.WorkoutDetailActivity;
import io.sydarix.strong.main.feed.workout_detail.WorkoutDetailContract;
import io.sydarix.strong.main.measurements.MeasurementsContract;
import io.sydarix.strong.main.measurements.MeasurementsFragment;
import io.sydarix.strong.main.profile.ProfileContract;
import io.sydarix.strong.main.profile.ProfileFragment;
import io.sydarix.strong.main.profile.widgets.nutrition.dialogs.DailyMacroActivityContract;
import io.sydarix.strong.main.profile.widgets.nutrition.dialogs.DailyMacroDialogActivity;
import io.sydarix.strong.main.routines.RoutinesContract;
import io.sydarix.strong.main.routines.RoutinesFragment;
import io.sydarix.strong.main.routines.preview.WorkoutPreviewActivity;
import io.sydarix.strong.main.routines.preview.WorkoutPreviewContract;
import io.sydarix.strong.main.settings.SettingsActivity;
import io.sydarix.strong.main.settings.SettingsContract;
import io.sydarix.strong.main.settings.bars.BarsActivity;
import io.sydarix.strong.main.settings.bars.BarsContract;
import io.sydarix.strong.main.settings.edit_profile.EditProfileActivity;
import io.sydarix.strong.main.settings.edit_profile.EditProfileContract;
import io.sydarix.strong.main.settings.plates.PlateListContract;
import io.sydarix.strong.main.settings.plates.PlateListFragment;
import io.sydarix.strong.main.store.UpgradeActivity;
import io.sydarix.strong.main.store.UpgradeContract;
import io.sydarix.strong.share.ReceivedWorkoutActivity;
import io.sydarix.strong.share.ReceivedWorkoutContract;
import io.sydarix.strong.share.ShareSheet;
import io.sydarix.strong.share.ShareSheetContract;

@Module
public abstract class ViewModule {

    /**
     * For MainActivityContract.View to resolve, the component installing this module must be able
     * to supply the MainActivity object itself; this method only redirects the interface to that
     * binding.
     */
    @Binds
    abstract MainActivityContract.View bindMainView(MainActivity view);

    /**
     * The method name mentions a fragment while the return type is the View interface; Dagger
     * ignores the name and uses only the two types.
     */
    @Binds
    abstract ExercisesContract.View bindExercisesFragment(ExercisesFragment view);

    @Binds
    abstract FeedContract.View bindFeedFragment(FeedFragment view);

    @Binds
    abstract RoutinesContract.View bindRoutinesFragment(RoutinesFragment view);

    /**
     * No scope annotation here, so this binding returns exactly what the MeasurementsFragment
     * binding returns, with no extra caching.
     */
    @Binds
    abstract MeasurementsContract.View bindMeasurementsFragment(MeasurementsFragment view);

    @Binds
    abstract ProfileContract.View bindProfileFragment(ProfileFragment view);

    @Binds
    abstract WorkoutPreviewContract.View bindWorkoutPreviewActivity(WorkoutPreviewActivity view);

    /**
     * The contract is WarmUpSetsContract while the class is WarmUpSetsActivityDialog; pairing only
     * requires the class to implement WarmUpSetsContract.View.
     */
    @Binds
    abstract WarmUpSetsContract.View bindWarmUpSetsActivity(WarmUpSetsActivityDialog view);

    @Binds
    abstract FinishWorkoutContract.View bindFinishWorkoutView(FinishWorkoutActivity view);

    @Binds
    abstract WorkoutDetailContract.View bindWorkoutDetailActivity(WorkoutDetailActivity view);

    @Binds
    abstract NewExerciseContract.View bindNewExerciseActivity(NewExerciseActivity view);

    /**
     * A second binding for SettingsContract.View in the same component triggers a duplicate
     * binding error, so replacing the screen means editing this parameter type.
     */
    @Binds
    abstract SettingsContract.View bindSettingsView(SettingsActivity view);

    @Binds
    abstract EditProfileContract.View bindEditProfileActivity(EditProfileActivity view);

    /**
     * ShareSheet is bound like the activity and fragment screens; any View implementation works as
     * the parameter as long as the graph can supply it.
     */
    @Binds
    abstract ShareSheetContract.View bindShareSheet(ShareSheet view);

    @Binds
    abstract ExerciseDetailContract.View bindExerciseDetailActivity(ExerciseDetailActivity view);

    @Binds
    abstract ExerciseRecordsDetailContract.View bindExerciseRecordsDetailActivity(ExerciseRecordsDetailActivity view);

    @Binds
    abstract ExerciseRecordsContract.View bindExerciseRecordsFragment(ExerciseRecordsFragment view);

    /**
     * Removing this method leaves ExerciseChartsContract.View requests without a binding, which
     * fails the build at the component that needs it.
     */
    @Binds
    abstract ExerciseChartsContract.View bindExerciseChartsFragment(ExerciseChartsFragment view);

    @Binds
    abstract PlateListContract.View bindPlateListFragment(PlateListFragment view);

    @Binds
    abstract ReceivedWorkoutContract.View bindReceivedWorkoutActivity(ReceivedWorkoutActivity view);

    @Binds
    abstract BarsContract.View bindBarsView(BarsActivity view);

    /**
     * Here DailyMacroActivityContract.View is paired with DailyMacroDialogActivity; the names
     * differ, but only the subtype relation between the two types matters.
     */
    @Binds
    abstract DailyMacroActivityContract.View bindDailyMacroView(DailyMacroDialogActivity view);

    /**
     * A new screen needs one method like this for its View, matching the Presenter and Repository
     * methods in the other two modules when its contract has those interfaces.
     */
    @Binds
    abstract UpgradeContract.View bindUpgradeActivity(UpgradeActivity view);
}
