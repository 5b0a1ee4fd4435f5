/*
 * Distance value definition that parses text to a double and steps a typed value up. The value is
 * reduced by StepFormatter.floorToMultiple and one step is added, keeping a non-negative result.
 * evaluate always returns 0.1, whatever its arguments. DISTANCE_TYPE is a shared instance named
 * "DISTANCE".
 */
package unnamed;

import java.math.BigDecimal;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class DistanceDefinition extends ValueFormatter2 implements StepFormatter
{
    public final static DistanceDefinition DISTANCE_TYPE = new DistanceDefinition("DISTANCE");

    @Override
    public final Number evaluate(UserPreferences userPreferences, ExerciseSource exerciseSource)
    {
        return 0.1;
    }

    @Override
    public final String formatWithStep(String stringValue, Double step)
    {
        Double d;
        d = StringsKt.toDoubleOrNull(stringValue);
        // Text that is not a number counts as 0.0.
        double parsedValue = d != null ? d.doubleValue(): (double) 0.0F;
        // Going through the decimal string makes BigDecimal hold 2.37 rather than the binary
        // expansion of the double 2.37.
        BigDecimal floorValue = StepFormatter.floorToMultiple(new BigDecimal(String.valueOf(parsedValue)), step);
        // If the floored value for "2.37" with step 0.5 is 2.0, the sum is 2.5.
        BigDecimal addedValue = floorValue.add(new BigDecimal(String.valueOf(step.doubleValue())));

        double doubleValue = addedValue.doubleValue();
        // A negative sum is rejected and the original text comes back unchanged.
        if(doubleValue >= 0.0) {
            return String.valueOf(doubleValue);
        }

        return stringValue;
    }

    @Override
    public final List getValues()
    {
        return CollectionsKt.listOf(DistanceUnitKey.KEY);
    }

    @Override
    public final String getSeparator()
    {
        return ", ";
    }

    @Override
    public final boolean isSmallNumber(Number number)
    {
        // True for zero and every positive number, false for negatives and NaN.
        return number.doubleValue() >= 0.0;
    }

    @Override
    public final Object parseValue(String stringValue)
    {
        if(stringValue != null) {
            return StringsKt.toDoubleOrNull(stringValue);
        }
        return null;
    }

    public DistanceDefinition(String s)
    {
        super(s);
    }
}
