/*
 * Maps each contract's Repository interface to its concrete repository class, so presenters and
 * other injectees can ask for the interface. The 21 abstract @Binds methods only delegate: Dagger
 * builds the concrete class through that class's own binding and hands it out under the interface
 * type. PresentersModule includes this module, so any component installing PresentersModule gets
 * these bindings without listing RepositoryModule itself.
 */
package io.sydarix.strong.dagger.module;

import dagger.Binds;
import dagger.Module;

import io.sydarix.strong.MainActivityContract;
import io.sydarix.strong.MainActivityRepository;
import io.sydarix.strong.log_workout.finish_workout.FinishWorkoutContract;
import io.sydarix.strong.log_workout.finish_workout.FinishWorkoutRepository;
import io.sydarix.strong.log_workout.warm_up.WarmUpSetsContract;
import io.sydarix.strong.log_workout.warm_up.WarmUpSetsRepository;
import io.sydarix.strong.main.exercises.ExercisesContract;
import io.sydarix.strong.main.exercises.ExercisesRepository;
import io.sydarix.strong.main.exercises.exercise_detail.ExerciseDetailContract;
import io.sydarix.strong.main.exercises.exercise_detail.ExerciseDetailRepository;
import io.sydarix.strong.main.exercises.exercise_detail.charts.ExerciseChartsContract;
import io.sydarix.strong.main.exercises.exercise_detail.charts.ExerciseChartsRepository;
import io.sydarix.strong.main.exercises.exercise_detail.records.ExerciseRecordsContract;
import io.sydarix.strong.main.exercises.exercise_detail.records.ExerciseRecordsRepository;
import io.sydarix.strong.main.exercises.new_exercise.NewExerciseContract;
import io.sydarix.strong.main.exercises.new_exercise.NewExerciseRepository;
import io.sydarix.strong.main.exercises.records_detail.ExerciseRecordsDetailContract;
import io.sydarix.strong.main.exercises.records_detail.ExerciseRecordsDetailRepository;
import io.sydarix.strong.main.feed.FeedContract;
import io.sydarix.strong.main.feed.FeedRepository;
import io.sydarix.strong.main.feed.workout_detail.WorkoutDetailContract;
import io.sydarix.strong.main.feed.workout_detail.WorkoutDetailRepository;
import io.sydarix.strong.main.measurements.MeasurementsContract;
import io.sydarix.strong.main.measurements.MeasurementsRepository;
import io.sydarix.strong.main.profile.ProfileContract;
import io.sydarix.strong.main.profile.ProfileRepository;
import io.sydarix.strong.main.routines.RoutinesContract;
import io.sydarix.strong.main.routines.RoutinesRepository;
import io.sydarix.strong.main.routines.preview.WorkoutPreviewContract;
import io.sydarix.strong.main.routines.preview.WorkoutPreviewRepository;
import io.sydarix.strong.main.settings.SettingsContract;
import io.sydarix.strong.main.settings.SettingsRepository;
import io.sydarix.strong.main.settings.bars.BarsContract;
import io.sydarix.strong.main.settings.bars.BarsRepository;
import io.sydarix.strong.main.settings.edit_profile.EditProfileContract;
import io.sydarix.strong.main.settings.edit_profile.EditProfileRepository;
import io.sydarix.strong.main.settings.plates.PlateListContract;
import io.sydarix.strong.main.settings.plates.PlateListRepository;
import io.sydarix.strong.main.store.UpgradeContract;
import io.sydarix.strong.main.store.UpgradeRepository;
import io.sydarix.strong.share.ReceivedWorkoutContract;
import io.sydarix.strong.share.ReceivedWorkoutRepository;

@Module
public abstract class RepositoryModule {
    //Repositories
    @Binds
    abstract MainActivityContract.Repository bindMainRepository(MainActivityRepository repository);

    @Binds
    abstract FeedContract.Repository bindFeedRepository(FeedRepository repository);

    @Binds
    abstract RoutinesContract.Repository bindRoutinesRepository(RoutinesRepository repository);

    /**
     * No scope annotation here, so sharing or recreating a MeasurementsContract.Repository follows
     * entirely from how MeasurementsRepository is bound.
     */
    @Binds
    abstract MeasurementsContract.Repository bindMeasurementsRepository(MeasurementsRepository repository);

    @Binds
    abstract ProfileContract.Repository bindProfileRepository(ProfileRepository repository);

    @Binds
    abstract WorkoutPreviewContract.Repository bindWorkoutPreviewRepository(WorkoutPreviewRepository repository);

    @Binds
    abstract WarmUpSetsContract.Repository bindWarmUpSetsRepository(WarmUpSetsRepository repository);

    /**
     * Adding a second binding for FinishWorkoutContract.Repository in any module of the same
     * component causes a duplicate binding error, so changing the implementation means changing
     * this parameter type.
     */
    @Binds
    abstract FinishWorkoutContract.Repository bindFinishWorkoutRepository(FinishWorkoutRepository repository);

    @Binds
    abstract WorkoutDetailContract.Repository bindWorkoutDetailRepository(WorkoutDetailRepository repository);

    @Binds
    abstract ExercisesContract.Repository bindExercisesRepository(ExercisesRepository repository);

    @Binds
    abstract NewExerciseContract.Repository bindNewExerciseRepository(NewExerciseRepository repository);

    /**
     * The method name is never called; only the SettingsContract.Repository return type and the
     * SettingsRepository parameter type take part in resolution.
     */
    @Binds
    abstract SettingsContract.Repository bindSettingsRepository(SettingsRepository repository);

    @Binds
    abstract EditProfileContract.Repository bindEditProfileRepository(EditProfileRepository repository);

    @Binds
    abstract ExerciseDetailContract.Repository bindExerciseDetailRepository(ExerciseDetailRepository repository);

    /**
     * Long names such as this one are free text; renaming them does not affect injection sites,
     * which refer to the interface type only.
     */
    @Binds
    abstract ExerciseRecordsDetailContract.Repository bindExerciseRecordsDetailRepository(ExerciseRecordsDetailRepository repository);

    @Binds
    abstract ExerciseRecordsContract.Repository bindExerciseRecordsRepository(ExerciseRecordsRepository repository);

    @Binds
    abstract ExerciseChartsContract.Repository bindExerciseChartsRepository(ExerciseChartsRepository repository);

    /**
     * Deleting this binding leaves every request for PlateListContract.Repository unresolved,
     * which Dagger reports at build time for each component that needs it.
     */
    @Binds
    abstract PlateListContract.Repository bindPlateListRepository(PlateListRepository repository);

    @Binds
    abstract ReceivedWorkoutContract.Repository bindReceivedWorkoutRepository(ReceivedWorkoutRepository repository);

    @Binds
    abstract BarsContract.Repository bindBarsRepository(BarsRepository repository);

    /**
     * A contract whose Repository interface is requested needs exactly one method like this one;
     * order among the methods does not matter.
     */
    @Binds
    abstract UpgradeContract.Repository bindUpgradeRepository(UpgradeRepository repository);
}
