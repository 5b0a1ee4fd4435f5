package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class ValueFormatter2 {

    public final String name;

    public ValueFormatter2(String name) {
        this.name = name;
    }

    /**
     * A function to verify whether a number is small enough.
     */
    public boolean isSmallNumber(Number value) {
        // The bound is strict, so 100000 is not small, while every negative value is.
        return value.doubleValue() < 1e5;
    }

    public List getValues() {
        return CollectionsKt.emptyList();
    }

    public String getSeparator() {
        return ",";
    }

    /*
     * Parses the given text into a value of this formatter's type.
     */
    public Object parseValue(String value) {
        // A null input returns null.
        return value == null ? null : StringsKt.toDoubleOrNull(value);
    }
}
