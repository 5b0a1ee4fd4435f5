/*
 * Computes the volume counted for one set from its exercise type, which is compared with
 * ExerciseType ordinals.
 */
package io.sydarix.strong.data;

import io.sydarix.strong.util.helpers.ExerciseTypeHelper;

public class VolumeCalculator {

    public static double checkVolumeOnExerciseType(int exerciseType, int reps, double weight, double extraWeight) {

        if (exerciseType == ExerciseTypeHelper.ExerciseType.ASSISTED_BODY_WEIGHT.ordinal()) {
            // For example, 10 reps with extraWeight 5 and weight 20 give 30; negative results are
            // clamped to 0.
            double volume = (extraWeight * reps) - weight;
            return volume > 0 ? volume : 0;
        } else if (exerciseType == ExerciseTypeHelper.ExerciseType.WEIGHTED_BODY_WEIGHT.ordinal()) {
            return weight + (reps * extraWeight);
        } else if (exerciseType == ExerciseTypeHelper.ExerciseType.DUMBBELL.ordinal()) {
            return 2 * weight;
        } else {
            return weight;
        }
    }
}
