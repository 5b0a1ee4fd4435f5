/*
 * Formats and evaluates numbers against a step; the static helper cuts a decimal down to a
 * multiple of a step.
 */
package unnamed;

import java.math.BigDecimal;

public interface StepFormatter {
    /**
     * With a positive step the remainder keeps the value's sign, so 7.3 with step 0.5 gives 7.0
     * and -7.3 gives -7.0. A non-positive step is added to the remainder first, so 7.3 with step
     * -0.5 gives 7.5. A zero step makes remainder throw ArithmeticException.
     */
    static BigDecimal floorToMultiple(BigDecimal bigDecimal, Double d) {
        // Going through String.valueOf keeps the double's short decimal form, so 0.1 becomes
        // exactly 0.1.
        BigDecimal step = new BigDecimal(String.valueOf(d.doubleValue()));
        step.abs().getClass();
        BigDecimal remainder = bigDecimal.remainder(step.abs());
        remainder.getClass();
        if (remainder.compareTo(BigDecimal.ZERO) != 0) {
            if (step.compareTo(BigDecimal.ZERO) <= 0) {
                remainder = step.add(remainder);
                remainder.getClass();
            }
            bigDecimal = bigDecimal.subtract(remainder);
            bigDecimal.getClass();
        }
        return bigDecimal;
    }

    Number evaluate(UserPreferences userPreferences, ExerciseSource exerciseSource);

    String formatWithStep(String str, Double d);
}
