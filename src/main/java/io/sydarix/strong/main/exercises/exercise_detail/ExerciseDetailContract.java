package io.sydarix.strong.main.exercises.exercise_detail;

import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;

import java.util.List;

/**
 * MVP contract for the exercise detail screen, which hosts the charts, history, instructions and
 * records pages of one exercise.
 */
public interface ExerciseDetailContract {

    interface Repository {

        Exercise getExercise(String combinedId);

        List<SetGroup> getSetGroups(Exercise exercise);

        User getUser();
    }

    interface Presenter {

        /**
         * Loads the exercise. The view is closed when no exercise has this id.
         */
        void initUI(String combinedId);

        Exercise getExercise();

        List<SetGroup> getSetGroups();

        User getUser();

        boolean isSubscribing();
    }

    interface View {

        void showTitle(String title);

        void showPages();

        void close();
    }
}
