/*
 * Wraps a string so it can serve as a value-compared key: two keys are equal when their strings
 * are equal, and hashCode and toString come from the string.
 */
package unnamed;

public final class NamedKey {
    public final String value;

    public NamedKey(String name) {
        this.value = name;
    }

    @Override public final String toString() {
        return value;
    }

    @Override public final boolean equals(Object other) {
        if (other instanceof NamedKey) {
            String otherValue = ((NamedKey) other).value;
            // areEqual accepts a null value on either side, but hashCode throws a
            // NullPointerException if value is null.
            return kotlin.jvm.internal.Intrinsics.areEqual(value, otherValue);
        }
        return false;
    }

    @Override public final int hashCode() {
        return value.hashCode();
    }

}
