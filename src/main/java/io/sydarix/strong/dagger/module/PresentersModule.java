/*
 * Tells Dagger which concrete presenter class to hand out whenever code asks for one of the
 * contract Presenter interfaces, covering 23 contracts. Each abstract @Binds method maps one
 * interface to one implementation and creates nothing itself, so the object delivered is whatever
 * the graph builds for the concrete class. Through its includes clause, this module brings
 * RepositoryModule's bindings into any component that installs it, so presenter and repository
 * bindings travel together.
 */
package io.sydarix.strong.dagger.module;

import dagger.Binds;
import dagger.Module;

import io.sydarix.strong.MainActivityContract;
import io.sydarix.strong.MainActivityPresenter;
import io.sydarix.strong.log_workout.finish_workout.FinishWorkoutContract;
import io.sydarix.strong.log_workout.finish_workout.FinishWorkoutPresenter;
import io.sydarix.strong.log_workout.warm_up.WarmUpSetsContract;
import io.sydarix.strong.log_workout.warm_up.WarmUpSetsPresenter;
import io.sydarix.strong.main.exercises.ExercisesContract;
import io.sydarix.strong.main.exercises.ExercisesPresenter;
import io.sydarix.strong.main.exercises.exercise_detail.ExerciseDetailContract;
import io.sydarix.strong.main.exercises.exercise_detail.ExerciseDetailPresenter;
import io.sydarix.strong.main.exercises.exercise_detail.charts.ExerciseChartsContract;
import io.sydarix.strong.main.exercises.exercise_detail.charts.ExerciseChartsPresenter;
import io.sydarix.strong.main.exercises.exercise_detail.records.ExerciseRecordsContract;
import io.sydarix.strong.main.exercises.exercise_detail.records.ExerciseRecordsPresenter;
import io.sydarix.strong.main.exercises.new_exercise.NewExerciseContract;
import io.sydarix.strong.main.exercises.new_exercise.NewExercisePresenter;
import io.sydarix.strong.main.exercises.records_detail.ExerciseRecordsDetailContract;
import io.sydarix.strong.main.exercises.records_detail.ExerciseRecordsDetailPresenter;
import io.sydarix.strong.main.feed.FeedContract;
import io.sydarix.strong.main.feed.FeedPresenter;
import io.sydarix.strong.main.feed.workout_detail.WorkoutDetailContract;
import io.sydarix.strong.main.feed.workout_detail.WorkoutDetailPresenter;
import io.sydarix.strong.main.measurements.MeasurementsContract;
import io.sydarix.strong.main.measurements.MeasurementsPresenter;
import io.sydarix.strong.main.profile.ProfileContract;
import io.sydarix.strong.main.profile.ProfilePresenter;
import io.sydarix.strong.main.profile.widgets.nutrition.dialogs.DailyMacroActivityContract;
import io.sydarix.strong.main.profile.widgets.nutrition.dialogs.DailyMacroActivityPresenter;
import io.sydarix.strong.main.routines.RoutinesContract;
import io.sydarix.strong.main.routines.RoutinesPresenter;
import io.sydarix.strong.main.routines.preview.WorkoutPreviewContract;
import io.sydarix.strong.main.routines.preview.WorkoutPreviewPresenter;
import io.sydarix.strong.main.settings.SettingsContract;
import io.sydarix.strong.main.settings.SettingsPresenter;
import io.sydarix.strong.main.settings.bars.BarsContract;
import io.sydarix.strong.main.settings.bars.BarsPresenter;
import io.sydarix.strong.main.settings.edit_profile.EditProfileContract;
import io.sydarix.strong.main.settings.edit_profile.EditProfilePresenter;
import io.sydarix.strong.main.settings.plates.PlateListContract;
import io.sydarix.strong.main.settings.plates.PlateListPresenter;
import io.sydarix.strong.main.store.UpgradeContract;
import io.sydarix.strong.main.store.UpgradePresenter;
import io.sydarix.strong.share.ReceivedWorkoutContract;
import io.sydarix.strong.share.ReceivedWorkoutPresenter;
import io.sydarix.strong.share.ShareSheetContract;
import io.sydarix.strong.share.ShareSheetPresenter;

/**
 * Listing RepositoryModule in includes means a component that installs only this module still
 * receives every Repository interface binding as well.
 */
@Module(includes = RepositoryModule.class)
public abstract class PresentersModule {
    //Presenters
    @Binds
    abstract MainActivityContract.Presenter bindMainPresenter(MainActivityPresenter presenter);

    @Binds
    abstract FeedContract.Presenter bindFeedPresenter(FeedPresenter presenter);

    @Binds
    abstract RoutinesContract.Presenter bindRoutinesPresenter(RoutinesPresenter presenter);

    /**
     * With no scope annotation on this method, it adds no caching of its own: whether a
     * MeasurementsContract.Presenter request gets a new or a shared object depends on how
     * MeasurementsPresenter itself is bound.
     */
    @Binds
    abstract MeasurementsContract.Presenter bindMeasurementsPresenter(MeasurementsPresenter presenter);

    /**
     * A second binding for ProfileContract.Presenter anywhere in the same component makes Dagger
     * report a duplicate binding, so swapping the implementation means editing this line, not
     * adding another.
     */
    @Binds
    abstract ProfileContract.Presenter bindProfilePresenter(ProfilePresenter presenter);

    @Binds
    abstract WorkoutPreviewContract.Presenter bindWorkoutPreviewPresenter(WorkoutPreviewPresenter presenter);

    @Binds
    abstract WarmUpSetsContract.Presenter bindWarmUpSetsPresenter(WarmUpSetsPresenter presenter);

    /**
     * The order of these methods has no effect; each request is resolved by its type alone.
     */
    @Binds
    abstract FinishWorkoutContract.Presenter bindFinishWorkoutPresenter(FinishWorkoutPresenter presenter);

    @Binds
    abstract WorkoutDetailContract.Presenter bindWorkoutDetailPresenter(WorkoutDetailPresenter presenter);

    @Binds
    abstract ExercisesContract.Presenter bindExercisesPresenter(ExercisesPresenter presenter);

    @Binds
    abstract NewExerciseContract.Presenter bindNewExercisePresenter(NewExercisePresenter presenter);

    @Binds
    abstract SettingsContract.Presenter bindSettingsPresenter(SettingsPresenter presenter);

    @Binds
    abstract EditProfileContract.Presenter bindEditProfilePresenter(EditProfilePresenter presenter);

    @Binds
    abstract ShareSheetContract.Presenter bindShareSheetPresenter(ShareSheetPresenter presenter);

    /**
     * Removing a method such as this one leaves every injection point of
     * ExerciseDetailContract.Presenter without a binding, and the build fails at the component
     * that needs it.
     */
    @Binds
    abstract ExerciseDetailContract.Presenter bindExerciseDetailPresenter(ExerciseDetailPresenter presenter);

    @Binds
    abstract ExerciseRecordsDetailContract.Presenter bindExerciseRecordsDetailPresenter(ExerciseRecordsDetailPresenter presenter);

    @Binds
    abstract ExerciseRecordsContract.Presenter bindExerciseRecordsPresenter(ExerciseRecordsPresenter presenter);

    @Binds
    abstract ExerciseChartsContract.Presenter bindExerciseChartsPresenter(ExerciseChartsPresenter presenter);

    @Binds
    abstract PlateListContract.Presenter bindPlateListPresenter(PlateListPresenter presenter);

    @Binds
    abstract ReceivedWorkoutContract.Presenter bindReceivedWorkoutPresenter(ReceivedWorkoutPresenter presenter);

    @Binds
    abstract BarsContract.Presenter bindBarsPresenter(BarsPresenter presenter);

    /**
     * The contract and class names differ here, DailyMacroActivityContract against
     * DailyMacroActivityPresenter, which is fine because only the types have to match by
     * subtyping.
     */
    @Binds
    abstract DailyMacroActivityContract.Presenter bindDailyMacroPresenter(DailyMacroActivityPresenter presenter);

    /**
     * A new screen needs one method like this for its Presenter, plus matching ones in
     * RepositoryModule and ViewModule when its contract has those interfaces.
     */
    @Binds
    abstract UpgradeContract.Presenter bindUpgradePresenter(UpgradePresenter presenter);
}
