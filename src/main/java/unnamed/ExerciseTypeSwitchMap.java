/*
 * Maps each ExerciseDataType ordinal to a switch case number: WEIGHT_REPS to 1, DISTANCE_DURATION
 * to 2 and any other constant to 0. A missing constant is caught and left at 0.
 */
package unnamed;

public abstract class ExerciseTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ExerciseType;

    static {
        int[] iArr = new int[ExerciseDataType.values().length];
        try {
            iArr[ExerciseDataType.WEIGHT_REPS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ExerciseDataType.DISTANCE_DURATION.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$unnamed$ExerciseType = iArr;
    }
}
