/*
 * Rep-count unit, exposed as REPS. Values are whole numbers from 0 to 999, shown with a " × "
 * separator, and stepped by adding a truncated step.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class RepsUnit extends ValueFormatter2 implements StepFormatter {

    public static final RepsUnit REPS = new RepsUnit("REPS");


    public RepsUnit(String name) {
        super(name);
    }


    @Override
    public Number evaluate(UserPreferences userPreferences, ExerciseSource exercise) {
      userPreferences.getClass(); exercise.getClass();
      // Null-checks its arguments and always returns 1.
      return 1;
    }

    @Override
    public String formatWithStep(String repsString, Double step) {
        Integer reps = StringsKt.toIntOrNull(repsString);
        if (reps == null) {
            reps = 0;
        }
        // step is truncated by intValue, and an unparsable string counts as 0. "8" with step 2.5
        // gives "10", while "998" with step 3 reaches 1001 and returns "998" unchanged; a null
        // step throws.
        int newReps = reps + step.intValue();
        if (newReps < 0 || newReps >= 1000) {
            return repsString;
        }
        return String.valueOf(newReps);
    }

    @Override
    public List getValues() {
        return CollectionsKt.emptyList();
    }

    @Override
    public String getSeparator() {
        return " \u00D7 ";
    }

    @Override
    public boolean isSmallNumber(Number number) {
        int intValue = number.intValue();
        // Same 0 to 999 range as formatWithStep, applied after truncation, so 999.9 passes and
        // 1000 fails.
        return intValue >= 0 && intValue < 1000;
    }

    @Override
    public Object parseValue(String valueString) {
        if (valueString != null) {
            // Returns null for text that is not an integer.
            return StringsKt.toIntOrNull(valueString);
        }
        return null;
    }
}
