/*
 * Handles only the RPE fields for weight-and-reps types that track RPE; subclasses call super from
 * their own transfer methods, and the first-field transfer stays abstract because RPE moves with
 * the second field.
 */
package io.sydarix.strong.common.exercise_types;

import io.sydarix.strong.data.models.realm.ExerciseSet;

public abstract class RPEExerciseType extends ExerciseType {
    @Override
    public void transferPreviousValuesToExpectedValues(ExerciseSet exerciseSet, ExerciseSet previousSet) {
        exerciseSet.setExpectedRpe(previousSet.getRpe());
        // Cleared after the copy, the same copy-then-clear order the subclasses use.
        exerciseSet.setRpe(null);
    }

    @Override
    public void transferPreviousValuesToValues(ExerciseSet exerciseSet, ExerciseSet previousSet) {
        exerciseSet.setRpe(previousSet.getRpe());
    }

    @Override
    public void transferExpectedValuesToValuesSecondInputField(ExerciseSet exerciseSet) {
        exerciseSet.setRpe(exerciseSet.getRpeOrExpectedRpe());
        // The expected RPE has been copied into the value, so clear it
        exerciseSet.setExpectedRpe(null);
    }
}
