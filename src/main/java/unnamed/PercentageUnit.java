/*
 * A single PERCENTAGE formatter with no preset values and an empty separator. Numbers from 0 to
 * 100 inclusive count as small, and text is parsed as a double.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class PercentageUnit extends ValueFormatter2 {
    public static final PercentageUnit PERCENTAGE;

    static {
        PERCENTAGE = new PercentageUnit("PERCENTAGE");
    }

    public PercentageUnit(String str) {
        super(str);
    }

    @Override // unnamed.ValueFormatter2
    public final List getValues() {
        return CollectionsKt.emptyList();
    }

    @Override // unnamed.ValueFormatter2
    public final String getSeparator() {
        return "";
    }

    @Override // unnamed.ValueFormatter2
    public final boolean isSmallNumber(Number number) {
        double doubleValue = number.doubleValue();
        // Both bounds are inclusive: 0 and 100 pass, while -0.1 and 100.5 do not. NaN fails both
        // comparisons.
        return 0.0d <= doubleValue && doubleValue <= 100.0d;
    }

    @Override // unnamed.ValueFormatter2
    public final Object parseValue(String str) {
        // A null input returns null without parsing.
        if (str != null) {
            // Text that is not a valid double, such as "12%", gives null.
            return StringsKt.toDoubleOrNull(str);
        }
        return null;
    }
}
