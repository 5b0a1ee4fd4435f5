package unnamed;

public abstract class SortFieldSwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$ExerciseSortField;

    static {
        // Maps each sort field's ordinal to a case number from 1 to 4. Unmapped ordinals stay 0,
        // and NoSuchFieldError leaves a missing constant unmapped instead of failing class init.
        int[] iArr = new int[ExerciseSortField.values().length];
        try {
            iArr[ExerciseSortField.NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ExerciseSortField.FREQUENCY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ExerciseSortField.LAST_PERFORMED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ExerciseSortField.TAGS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ExerciseSortField = iArr;
    }
}
