/*
 * Declares the three roles of the exercise list screen. A Presenter takes the screen's lifecycle,
 * search and filter events. A View receives a list of ExerciseListItem rows together with the
 * active query and filters. A Repository reads the user, the filtered exercises with their
 * frequencies and the recent exercises, and reports database changes.
 */
package io.sydarix.strong.main.exercises;

import io.sydarix.strong.data.db_notifications.DBNotification;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.util.helpers.ExerciseTypeHelper;

import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public interface ExercisesContract {

    interface Presenter {
        /**
         * The startup mode and the starting type and search filters are given once, when the
         * screen is set up.
         */
        void initUI(ExercisesFragment.ControllerState startupMode, List<ExerciseTypeHelper.ExerciseType> exerciseFilterOnStart, String searchFilterOnStart);

        void onFilterChanged(List<BodyPartHelper.BodyPart> bodyParts, List<ExerciseTypeHelper.ExerciseType> exerciseTypes);

        void onHiddenChanges(boolean hidden);

        void onResume();

        void onDestroyView();

        void searchFilterSet(String query);

        void onQueryFilterRemoved();

        void onBodyPartFilterRemoved(BodyPartHelper.BodyPart bodyPart);

        void onExerciseFilterRemoved(ExerciseTypeHelper.ExerciseType exerciseType);

        int getExerciseFrequency(Exercise exercise);

        List<BodyPartHelper.BodyPart> getCurrentBodyFilter();

        List<ExerciseTypeHelper.ExerciseType> getCurrentExerciseTypeFilter();

        String getCurrentQueryFilter();

    }

    interface View {
        void initRecyclerView(ExercisesFragment.ControllerState startupMode);

        /**
         * The active query and filters arrive alongside the rows, so the view can show them next
         * to the list.
         */
        void updateList(String query, List<BodyPartHelper.BodyPart> bodyPartsFilter, List<ExerciseTypeHelper.ExerciseType> exerciseFilter, List<ExerciseListItem> exercises);

        boolean isVisible();
    }

    interface Repository {
        User getUser();

        /**
         * Returns exercise-to-frequency pairs in alphabetical order, the shape
         * wrapFrequencySortedExercises uses to place letter headers.
         */
        List<Map.Entry<Exercise, Integer>> getAlphabeticallySortedExercisesWithFrequency(String query, List<BodyPartHelper.BodyPart> bodyFilter, List<ExerciseTypeHelper.ExerciseType> exerciseFilter);

        /**
         * Calling unsubscribe on the returned Subscription stops onNext from receiving changes for
         * the given tables.
         */
        Subscription subscribeForDBChanges(Class[] tables, Action1<DBNotification> onNext);

        int getExerciseFrequency(Exercise exercise);

        List<Exercise> getRecentExercises();
    }
}
