/*
 * Base for the set text watchers. It holds the ExerciseSet that each subclass checks with Realm
 * and hands to its callback along with the edited text.
 */
package io.sydarix.strong.log_workout.text_watchers;

import android.text.TextWatcher;

import io.sydarix.strong.data.models.realm.ExerciseSet;

public abstract class ExerciseSetTextWatcher implements TextWatcher {
    protected ExerciseSet exerciseSet;

    public ExerciseSet getExerciseSet() {
        return exerciseSet;
    }

    public void setExerciseSet(ExerciseSet exerciseSet) {
        this.exerciseSet = exerciseSet;
    }
}
