/*
 * A plain holder bundling a set group, its weight unit, the bar weight, a work-set value and that
 * set. Its public fields are set directly.
 */
package io.sydarix.strong.log_workout.warm_up;

import io.sydarix.strong.common.enums.WeightUnit;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.SetGroup;

public class WarmUpData {
    public SetGroup setGroup;
    public WeightUnit weightUnit;
    public double barWeight;
    public double workSet;
    public ExerciseSet workSetExerciseSet;
}
