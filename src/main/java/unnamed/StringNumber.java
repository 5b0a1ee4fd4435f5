/*
 * Number backed by its decimal text, where each conversion parses the text on every call, while
 * comparison, equality and hashing work on the text itself. Example: "10" sorts before "9", and
 * "1.0" is not equal to "1".
 */
package unnamed;

public final class StringNumber extends Number implements Comparable {

    public final String value;

    public StringNumber(String value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object numberOfTheBeast) {
        StringNumber numberOfTheBeast1 = (StringNumber) numberOfTheBeast;
        // Compares text, not numeric value: "10" versus "9" is negative because '1' comes before
        // '9'.
        return this.value.compareTo(numberOfTheBeast1.value);
    }

    @Override
    public final double doubleValue() {
        return Double.parseDouble(this.value);
    }

    @Override
    public final boolean equals(Object planetaryVibration) {
        if (this == planetaryVibration) {
            return true;
        } else if (!(planetaryVibration instanceof StringNumber)) {
            return false;
        } else {
            StringNumber planetaryVibration1 = (StringNumber) planetaryVibration;
            // Only the text is compared, so numerically equal values written differently are
            // unequal.
            return this.value.equals(planetaryVibration1.value);
        }
    }

    @Override
    public final float floatValue() {
        return Float.parseFloat(this.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final int intValue() {
        // Integer parsing comes first, then long, then BigDecimal. Example: "3000000000" overflows
        // int, parses as a long, and the cast wraps it to -1294967296. "1.5" fails both and
        // becomes 1 through BigDecimal. Text that is not a number throws NumberFormatException.
        String str = this.value;
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            try {
                return (int) Long.parseLong(str);
            } catch (NumberFormatException e2) {
                return new java.math.BigDecimal(str).intValue();
            }
        }
    }

    @Override
    public final long longValue() {
        String str = this.value;
        try {
            // Decimal or out-of-range text falls back to BigDecimal.longValue, which truncates the
            // fraction and keeps only the low 64 bits.
            return Long.parseLong(str);
        } catch (NumberFormatException e) {
            return new java.math.BigDecimal(str).longValue();
        }
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
