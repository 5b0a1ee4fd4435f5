/*
 * Child row for one stored exercise set inside a set group. Its view type is chosen from the set's
 * exercise type. It is matched to other rows by the set's id, so a fresh item for the same set
 * finds the old row's position.
 */
package io.sydarix.strong.log_workout.data;

import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.util.helpers.ExerciseTypeHelper;

public class ExerciseSetItem implements ChildItem {

    public SetGroupItem setGroupItem;
    public ExerciseSet exerciseSet;
    public int correctedSetNumber;

    public ExerciseSetItem(SetGroupItem setGroupItem, ExerciseSet exerciseSet) {
        this.setGroupItem = setGroupItem;
        this.exerciseSet = exerciseSet;
    }

    @Override
    public int getViewType() {
        // A null set, or one Realm reports invalid because it was deleted or its Realm closed,
        // gets -1 instead of being read.
        if (exerciseSet == null || !exerciseSet.isValid())
            return -1;

        // The stored type value is used as the enum ordinal.
        ExerciseTypeHelper.ExerciseType exerciseType = ExerciseTypeHelper.ExerciseType.values()[exerciseSet.getExerciseTypeValue()];

        switch (exerciseType) {
            case BARBELL:
            case DUMBBELL:
            case NO_PLATE:
                return 3;
            case WEIGHTED_BODY_WEIGHT:
            case ASSISTED_BODY_WEIGHT:
                return 3;
            case REPS_ONLY:
                return 6;
            case CARDIO:
                return 4;
            case DURATION:
                return 5;
        }

        return -1;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null)
            return false;

        // Both sets must still be valid; otherwise the items never compare equal.
        if (exerciseSet.isValid() && object instanceof ExerciseSetItem) {
            ExerciseSetItem setItem = (ExerciseSetItem)object;
            if (setItem.exerciseSet.isValid()) {
                return setItem.exerciseSet.getId().equals(exerciseSet.getId());
            }
        }

        return false;
    }
}
