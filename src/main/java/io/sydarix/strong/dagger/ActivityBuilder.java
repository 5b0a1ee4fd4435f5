/*
 * Declares that each of fourteen activities gets its own Dagger subcomponent built with ViewModule
 * and PresentersModule. This lets the injector map from AndroidInjectionModule supply members
 * injection per activity class. Each abstract method is paired with a module class named
 * ActivityBuilder_ plus the capitalized method name, which holds that subcomponent and its map
 * entry. AppComponent lists this module, which installs them all.
 */
package io.sydarix.strong.dagger;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import io.sydarix.strong.MainActivity;
import io.sydarix.strong.dagger.module.PresentersModule;
import io.sydarix.strong.dagger.module.ViewModule;
import io.sydarix.strong.log_workout.finish_workout.FinishWorkoutActivity;
import io.sydarix.strong.log_workout.warm_up.WarmUpSetsActivityDialog;
import io.sydarix.strong.main.exercises.exercise_detail.ExerciseDetailActivity;
import io.sydarix.strong.main.exercises.new_exercise.NewExerciseActivity;
import io.sydarix.strong.main.exercises.records_detail.ExerciseRecordsDetailActivity;
import io.sydarix.strong.main.feed.workout_detail.WorkoutDetailActivity;
import io.sydarix.strong.main.profile.widgets.nutrition.dialogs.DailyMacroDialogActivity;
import io.sydarix.strong.main.routines.preview.WorkoutPreviewActivity;
import io.sydarix.strong.main.settings.SettingsActivity;
import io.sydarix.strong.main.settings.bars.BarsActivity;
import io.sydarix.strong.main.settings.edit_profile.EditProfileActivity;
import io.sydarix.strong.main.store.UpgradeActivity;
import io.sydarix.strong.share.ReceivedWorkoutActivity;

/**
 * The class is abstract and package-private. Dagger reads only its annotated methods, and
 * AppComponent, in the same package, names it as a module.
 */
@Module
abstract class ActivityBuilder {

    /**
     * Every entry names the same two modules, so their bindings reach each of these activities;
     * editing one list affects only that activity's subcomponent.
     */
    @ContributesAndroidInjector(modules = {ViewModule.class, PresentersModule.class})
    abstract MainActivity bindMainActivity();

    @ContributesAndroidInjector(modules = {ViewModule.class, PresentersModule.class})
    abstract FinishWorkoutActivity bindFinishWorkoutActivity();

    @ContributesAndroidInjector(modules = {ViewModule.class, PresentersModule.class})
    abstract WarmUpSetsActivityDialog bindWarmUpSetsActivityDialog();

    @ContributesAndroidInjector(modules = {ViewModule.class, PresentersModule.class})
    abstract WorkoutPreviewActivity bindWorkoutPreviewActivity();

    @ContributesAndroidInjector(modules = {ViewModule.class, PresentersModule.class})
    abstract ReceivedWorkoutActivity bindReceivedWorkoutActivity();

    @ContributesAndroidInjector(modules = {ViewModule.class, PresentersModule.class})
    abstract WorkoutDetailActivity bindWorkoutDetailActivity();

    @ContributesAndroidInjector(modules = {ViewModule.class, PresentersModule.class})
    abstract SettingsActivity bindSettingsActivity();

    @ContributesAndroidInjector(modules = {ViewModule.class, PresentersModule.class})
    abstract EditProfileActivity bindEditProfileActivity();

    @ContributesAndroidInjector(modules = {ViewModule.class, PresentersModule.class})
    abstract BarsActivity bindBarsActivity();

    @ContributesAndroidInjector(modules = {ViewModule.class, PresentersModule.class})
    abstract NewExerciseActivity bindNewExerciseActivity();

    @ContributesAndroidInjector(modules = {ViewModule.class, PresentersModule.class})
    abstract ExerciseDetailActivity bindExerciseDetailActivity();

    @ContributesAndroidInjector(modules = {ViewModule.class, PresentersModule.class})
    abstract ExerciseRecordsDetailActivity bindExerciseRecordsDetailActivity();

    /**
     * The companion module takes its name from this method, as
     * ActivityBuilder_BindDailyMacroActivityDialog, rather than from DailyMacroDialogActivity, so
     * renaming the method renames that class.
     */
    @ContributesAndroidInjector(modules = {ViewModule.class, PresentersModule.class})
    abstract DailyMacroDialogActivity bindDailyMacroActivityDialog();

    /**
     * An activity missing from this list has no factory in the map, and the dispatching injector
     * throws when asked to inject it.
     */
    @ContributesAndroidInjector(modules = {ViewModule.class, PresentersModule.class})
    abstract UpgradeActivity bindUpgradeActivity();

}
