/*
 * Builds a table from SortKey ordinals to case numbers 1 to 4 for NAME, FREQUENCY, LAST_PERFORMED
 * and TAGS; all other slots stay 0. Each assignment has its own NoSuchFieldError catch, so a
 * missing constant leaves only its own slot at 0.
 */
package unnamed;

public abstract class SortFieldSwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$ExerciseSortField;

    static {
        int[] iArr = new int[SortKey.values().length];
        try {
            iArr[SortKey.NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SortKey.FREQUENCY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SortKey.LAST_PERFORMED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SortKey.TAGS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ExerciseSortField = iArr;
    }
}
