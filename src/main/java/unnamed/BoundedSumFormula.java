/*
 * Formats weight steps. The step factor is 1.25 when the weight-unit preference is KILOGRAMS and
 * 2.5 otherwise, and evaluate returns that factor. formatWithStep puts a parsed value through
 * floorToMultiple and adds one step. A result is kept only if it lies from 0 inclusive up to 10000
 * exclusive; otherwise the input string comes back unchanged.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.List;

import kotlin.Result;
import kotlin.collections.CollectionsKt;

public abstract class BoundedSumFormula extends ValueFormatter2 implements StepFormatter {
    public BoundedSumFormula(String formatString) {
        super(formatString);
    }

    @Override
    public List getValues() {
        return CollectionsKt.listOf(new PreferenceKey[]{WeightUnitKey.KEY, DefaultValueKind.zeroDoubleDefault, DefaultValueKind.enumListDefault});
    }

    @Override
    public Number evaluate(UserPreferences preferences, ExerciseSource source) {
        return getFactor(preferences, source);
    }

    @Override
    public final String formatWithStep(String str, Double d) {
        double doubleValue;
        // A null or unparseable string counts as 0.0, so the result is whatever floorToMultiple
        // gives for zero, plus one step.
        Double parseValue = parseValue(str);
        if (parseValue == null) {
            doubleValue = 0.0d;
        } else {
            doubleValue = parseValue.doubleValue();
        }
        // Building each BigDecimal from String.valueOf keeps the short decimal form: 0.1 becomes
        // exactly 0.1, not the long binary expansion that new BigDecimal(0.1) would give.
        BigDecimal stepped = StepFormatter.floorToMultiple(new BigDecimal(String.valueOf(doubleValue)), d)
                .add(new BigDecimal(String.valueOf(d.doubleValue())));
        stepped.getClass();
        double doubleValue2 = stepped.doubleValue();
        // A sum of exactly 10000.0, or any negative sum, falls outside the range, so the caller
        // gets its own text back.
        if (doubleValue2 < 10000.0d && doubleValue2 >= 0.0d) {
            return String.valueOf(doubleValue2);
        }
        return str;
    }

    @Override
    public final boolean isSmallNumber(Number number) {
        double doubleValue = number.doubleValue();
        return doubleValue < 10000.0d && doubleValue >= 0.0d;
    }

    @Override
    public final String getSeparator() {
        return ",";
    }

    public Double getFactor(UserPreferences preferences, ExerciseSource source) {
        preferences.getClass();
        source.getClass();
        WeightUnit unit = (WeightUnit) preferences.get(WeightUnitKey.KEY, source);
        double d;
        switch (unit) {
            case KILOGRAMS:
                d = 1.25d;
                break;
            default:
                d = 2.5d;
                break;
        }
        return Double.valueOf(d);
    }

    @Override
    public final Double parseValue(String value) {
        Object f;
        try {
            // A null value is replaced before parsing. Any throwable from parseDouble is caught
            // and turned into a null result instead of propagating.
            if (value == null) {
                value = "";
            }
            f = Double.valueOf(Double.parseDouble(value));
        } catch (Throwable th) {
            f = new Result.Failure(th);
        }
        if (f instanceof Result.Failure) {
            return null;
        }
        return (Double) f;
    }
}
