/*
 * Lists nine fragment and sheet types as abstract methods of a package-private Dagger module. Each
 * bindX method has a FragmentBuilder_BindX module in this package that maps the same class to its
 * injector builder.
 */
package io.sydarix.strong.dagger;

import io.sydarix.strong.main.exercises.ExercisesFragment;
import io.sydarix.strong.main.exercises.exercise_detail.charts.ExerciseChartsFragment;
import io.sydarix.strong.main.exercises.exercise_detail.records.ExerciseRecordsFragment;
import io.sydarix.strong.main.feed.FeedFragment;
import io.sydarix.strong.main.measurements.MeasurementsFragment;
import io.sydarix.strong.main.profile.ProfileFragment;
import io.sydarix.strong.main.routines.RoutinesFragment;
import io.sydarix.strong.main.settings.plates.PlateListFragment;
import io.sydarix.strong.share.ShareSheet;

@dagger.Module
abstract class FragmentBuilder {
    /**
     * Each entry pairs with the FragmentBuilder_Bind module of the same suffix, so renaming or
     * removing one of them means changing its partner too.
     */
    abstract PlateListFragment bindPlateListFragment();

    abstract ShareSheet bindShareSheet();

    abstract ExercisesFragment bindExercisesFragment();

    abstract ExerciseRecordsFragment bindExerciseRecordsFragment();

    abstract ExerciseChartsFragment bindExerciseChartsFragment();

    abstract RoutinesFragment bindRoutinesFragment();

    abstract ProfileFragment bindProfileFragment();

    abstract FeedFragment bindFeedFragment();

    abstract MeasurementsFragment bindMeasurementsFragment();
}
