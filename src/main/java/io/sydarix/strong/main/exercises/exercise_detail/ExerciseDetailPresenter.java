/*
 * Holds the one exercise loaded by initUI and answers the detail pages' questions. The exercise is
 * kept in a field. Set groups, the user and pro status are read from the repository on every call.
 * initUI has to run first; until then the exercise is null.
 */
package io.sydarix.strong.main.exercises.exercise_detail;

import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;

import java.util.List;

import javax.inject.Inject;

public class ExerciseDetailPresenter implements ExerciseDetailContract.Presenter {

    private ExerciseDetailContract.View view;
    private ExerciseDetailContract.Repository repository;
    private Exercise exercise;

    @Inject
    public ExerciseDetailPresenter(ExerciseDetailContract.View view, ExerciseDetailContract.Repository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void initUI(String combinedId) {
        // A null id skips the lookup. A null id and an unknown id both close the view, and no
        // title or pages are shown.
        exercise = combinedId == null ? null : repository.getExercise(combinedId);
        if (exercise == null) {
            view.close();
            return;
        }
        // The title is set before the pages are built.
        view.showTitle(exercise.getName());
        view.showPages();
    }

    @Override
    public Exercise getExercise() {
        return exercise;
    }

    @Override
    public List<SetGroup> getSetGroups() {
        // Queried again on each call with the stored exercise.
        return repository.getSetGroups(exercise);
    }

    @Override
    public User getUser() {
        return repository.getUser();
    }

    /**
     * The pro check behind the charts page.
     */
    @Override
    public boolean isSubscribing() {
        User user = repository.getUser();
        // No local user counts as not subscribing.
        return user != null && user.hasPRO();
    }
}
