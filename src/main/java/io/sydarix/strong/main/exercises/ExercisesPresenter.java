/*
 * Drives the exercise list screen. It holds the current query, the body-part and exercise-type
 * filters and an excluded exercise id, and after each change it re-queries the repository and
 * pushes the whole list together with the filters to the view through updateList. initUI must run
 * first: it sets up this state and subscribes to database notifications, and onDestroyView ends
 * that subscription. A recent-exercises section is requested only when no filter or exclusion
 * narrows the list.
 */
package io.sydarix.strong.main.exercises;

import io.sydarix.strong.data.db_notifications.DBOperationType;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.util.helpers.ExerciseTypeHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class ExercisesPresenter implements ExercisesContract.Presenter {

    private final ExercisesContract.View view;
    private final ExercisesContract.Repository repository;
    private Subscription dbChangeSubscription;
    private List<BodyPartHelper.BodyPart> currentBodyPartFilter;
    private List<ExerciseTypeHelper.ExerciseType> currentExerciseTypeFilter;
    private ExercisesFragment.ControllerState controllerState;
    private String queryFilter;
    /**
     * Comes from initUI's exercisesId. The matching exercise is dropped from every list, and an
     * empty value means none is excluded.
     */
    private String excludeExerciseUniqueId;
    /**
     * Read by onResume to decide whether the list must be rebuilt.
     */
    private boolean didReceiveDBChangeWhileInvisible;

    @Inject
    public ExercisesPresenter(ExercisesContract.View view, ExercisesContract.Repository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void initUI(ExercisesFragment.ControllerState controllerState,
                       List<ExerciseTypeHelper.ExerciseType> exerciseTypeFilter,
                       String exercisesId) {
        this.controllerState = controllerState;
        this.queryFilter = "";
        this.excludeExerciseUniqueId = exercisesId;
        // Stored by reference, so onExerciseFilterRemoved later removes entries from the list the
        // caller passed in.
        currentExerciseTypeFilter = exerciseTypeFilter;
        currentBodyPartFilter = new ArrayList<>();

        // The subscription and the RecyclerView setup come before the first updateList, so the
        // view is ready when the list arrives.
        subscribeForDBChanges();
        view.initRecyclerView(controllerState);

        List<ExerciseListItem> filteredList = getFilteredList();
        view.updateList(queryFilter, currentBodyPartFilter, currentExerciseTypeFilter, filteredList);
    }

    @Override
    public void onResume() {
        // Rebuilds only when the view is visible and the flag is set, clearing the flag first.
        // initUI resets the query and the body-part filter but keeps the type filter and the
        // exclusion.
        if (view.isVisible() && didReceiveDBChangeWhileInvisible) {
            didReceiveDBChangeWhileInvisible = false;
            initUI(controllerState, currentExerciseTypeFilter, excludeExerciseUniqueId);
        }
    }

    @Override
    public void onHiddenChanges(boolean hidden) {
    }

    @Override
    public void onDestroyView() {
        dbChangeSubscription.unsubscribe();
    }

    @Override
    public void onFilterChanged(List<BodyPartHelper.BodyPart> bodyPartFilter, List<ExerciseTypeHelper.ExerciseType> exerciseTypeFilter) {
        // Both lists are kept by reference and mutated by the removal handlers below.
        currentBodyPartFilter = bodyPartFilter;
        currentExerciseTypeFilter = exerciseTypeFilter;

        List<ExerciseListItem> filteredList = getFilteredList();
        view.updateList(queryFilter, currentBodyPartFilter, currentExerciseTypeFilter, filteredList);
    }

    @Override
    public void onBodyPartFilterRemoved(BodyPartHelper.BodyPart bodyPart) {
        currentBodyPartFilter.remove(bodyPart);

        List<ExerciseListItem> filteredList = getFilteredList();
        view.updateList(queryFilter, currentBodyPartFilter, currentExerciseTypeFilter, filteredList);
    }

    @Override
    public void onExerciseFilterRemoved(ExerciseTypeHelper.ExerciseType exerciseType) {
        currentExerciseTypeFilter.remove(exerciseType);

        List<ExerciseListItem> filteredList = getFilteredList();
        view.updateList(queryFilter, currentBodyPartFilter, currentExerciseTypeFilter, filteredList);
    }

    @Override
    public void onQueryFilterRemoved() {
        searchFilterSet("");

        List<ExerciseListItem> filteredList = getFilteredList();
        view.updateList(queryFilter, currentBodyPartFilter, currentExerciseTypeFilter, filteredList);
    }

    private List<ExerciseListItem> getFilteredList() {
        // The repository applies the query and both filters and returns alphabetically sorted
        // pairs of exercise and frequency.
        List<Map.Entry<Exercise, Integer>> sortedExercises = repository.getAlphabeticallySortedExercisesWithFrequency(queryFilter, currentBodyPartFilter, currentExerciseTypeFilter);
        sortedExercises = filterExcludedExercise(sortedExercises, excludeExerciseUniqueId);

        List<ExerciseListItem> filteredList;
        // Recent exercises are requested only when nothing narrows the list; otherwise an empty
        // list is passed in their place.
        if (queryFilter.isEmpty() && currentBodyPartFilter.isEmpty() && currentExerciseTypeFilter.isEmpty() && excludeExerciseUniqueId.isEmpty()) {
            List<Exercise> recentExercises = repository.getRecentExercises();
            filteredList = ExerciseListItem.wrapFrequencySortedExercises(true, sortedExercises, recentExercises);
        } else {
            filteredList = ExerciseListItem.wrapFrequencySortedExercises(true, sortedExercises, new ArrayList<>());
        }

        return filteredList;
    }

    @Override
    public List<BodyPartHelper.BodyPart> getCurrentBodyFilter() {
        return currentBodyPartFilter;
    }

    @Override
    public List<ExerciseTypeHelper.ExerciseType> getCurrentExerciseTypeFilter() {
        return currentExerciseTypeFilter;
    }

    @Override
    public String getCurrentQueryFilter() {
        return queryFilter;
    }

    @Override
    public int getExerciseFrequency(Exercise exercise) {
        return repository.getExerciseFrequency(exercise);
    }

    @Override
    public void searchFilterSet(String query) {
        queryFilter = query;

        List<ExerciseListItem> filteredList = getFilteredList();
        view.updateList(queryFilter, currentBodyPartFilter, currentExerciseTypeFilter, filteredList);
    }

    /**
     * Removes the first entry whose unique id matches, directly from the repository's list. The
     * break is needed because removing during a for-each loop would throw
     * ConcurrentModificationException on the next iteration.
     */
    private List<Map.Entry<Exercise, Integer>> filterExcludedExercise(List<Map.Entry<Exercise, Integer>> sortedExercises, String excludeExerciseUniqueId) {
        for (Map.Entry<Exercise, Integer> entry : sortedExercises) {
            if (entry.getKey().getUniqueId().equals(excludeExerciseUniqueId)) {
                sortedExercises.remove(entry);
                break;
            }
        }
        return sortedExercises;
    }

    private void subscribeForDBChanges() {
        // Listens for Exercise and Workout changes. Any Exercise notification rebuilds the list,
        // but it is pushed to the view only for UPDATE, INSERT, SYNC and DELETE.
        dbChangeSubscription = repository.subscribeForDBChanges(new Class[]{Exercise.class, Workout.class}, notification -> {
            if (notification.clazz == Exercise.class) {
                List<ExerciseListItem> filteredList = getFilteredList();
                switch (notification.dbOperationType) {
                    case UPDATE:
                        view.updateList(queryFilter, currentBodyPartFilter, currentExerciseTypeFilter, filteredList);
                        break;
                    case INSERT:
                        view.updateList(queryFilter, currentBodyPartFilter, currentExerciseTypeFilter, filteredList);
                        break;
                    case SYNC:
                        view.updateList(queryFilter, currentBodyPartFilter, currentExerciseTypeFilter, filteredList);
                        break;
                    case DELETE:
                        view.updateList(queryFilter, currentBodyPartFilter, currentExerciseTypeFilter, filteredList);
                        break;
                }

            } else if ((notification.clazz == Workout.class && notification.dbOperationType == DBOperationType.UPDATE_EXERCISES_MERGED)) {
                view.updateList(queryFilter, currentBodyPartFilter, currentExerciseTypeFilter, getFilteredList());
            }
        });
    }
}
