/*
 * Wraps a float size in dp units with value-based equality, ordering, hashing and display text,
 * where NaN stands for an unspecified size.
 */
package unnamed;

public final class Dp implements Comparable {

    public final float value;

    public Dp(float value) {
        this.value = value;
    }

    @Override
    public int compareTo(Object other) {
        return compare(this.value, ((Dp) other).value);
    }

    public static int compare(float a, float b) {
        // If either side is NaN the result is 0. For example, compare(NaN, 3f) returns 0, while
        // Float.compare alone would rank NaN above every number.
        return (Float.isNaN(a) || Float.isNaN(b)) ? 0 : Float.compare(a, b);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Dp) {
            return equalsFloat(this.value, ((Dp) other).value);
        }
        return false;
    }

    public static final boolean equalsFloat(float earlyFeatureOfSameTypeHashCode, float earlyFeatureOfSameTypeComponent) {
        // Uses Float.compare rather than == so that NaN equals NaN and 0.0f differs from -0.0f,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(earlyFeatureOfSameTypeHashCode, earlyFeatureOfSameTypeComponent) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.value);
    }

    /**
     * @return A string representation of the object.
     */
    @Override
    public String toString() {
        return toDisplayString(this.value);
    }

    /**
     * @return A string representation of the object.
     */
    public static String toDisplayString(float earlyFeatureOfSameTypeComponent) {
        // NaN prints as the unspecified marker; any other value gets a unit suffix, so 4.0f
        // becomes "4.0.dp".
        if (Float.isNaN(earlyFeatureOfSameTypeComponent)) return "Dp.Unspecified";

        return earlyFeatureOfSameTypeComponent + ".dp";
    }
}
