/*
 * Holds one non-null Boolean, String or Number and converts it between these forms. Equality
 * compares numbers by value across types: integral types are compared as long or BigInteger, a
 * pair of BigDecimals by compareTo, and other numbers as doubles, with NaN equal to NaN. hashCode
 * maps whole-valued numbers to a long hash, so Integer 5 and Long 5 hash alike.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class ScalarElement extends DataElement {
    public final Serializable value;

    public ScalarElement(Boolean bool) {
        // Each constructor rejects null, so value is never null.
        Objects.requireNonNull(bool);
        this.value = bool;
    }

    public ScalarElement(String str) {
        Objects.requireNonNull(str);
        this.value = str;
    }

    public ScalarElement(Number number) {
        Objects.requireNonNull(number);
        this.value = number;
    }

    /**
     * True only for BigInteger, Long, Integer, Short and Byte; BigDecimal, Double, Float and digit
     * strings all give false.
     */
    public static boolean isIntegral(ScalarElement scalarElement) {
        Serializable serializable = scalarElement.value;
        if (!(serializable instanceof Number)) {
            return false;
        }
        Number number = (Number) serializable;
        return (number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte);
    }

    public final Number getAsNumber() {
        Serializable serializable = this.value;
        if (serializable instanceof Number) {
            return (Number) serializable;
        }
        // A String value is wrapped in a StringNumber instead of being parsed here.
        if (serializable instanceof String) {
            return new StringNumber((String) serializable);
        }
        ErrorHelpers.unsupported("Primitive is neither a number nor a string");
        return null;
    }

    @Override
    public final String getAsString() {
        Serializable serializable = this.value;
        if (serializable instanceof String) {
            return (String) serializable;
        }
        if (serializable instanceof Number) {
            // Numbers go through getAsNumber, and Booleans print as true or false.
            return getAsNumber().toString();
        }
        if (serializable instanceof Boolean) {
            return ((Boolean) serializable).toString();
        }
        throw new AssertionError("Unexpected value type: " + serializable.getClass());
    }

    public final BigInteger getAsBigInteger() {
        Serializable serializable = this.value;
        if (serializable instanceof BigInteger) {
            return (BigInteger) serializable;
        }
        // Non-BigInteger integral types widen through longValue; anything else is read as text,
        // checked, and parsed, so the String 12 gives 12.
        if (isIntegral(this)) {
            return BigInteger.valueOf(getAsNumber().longValue());
        }
        String text = getAsString();
        LocationSource.checkNumberString(text);
        return new BigInteger(text);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ScalarElement.class != obj.getClass()) {
            return false;
        }
        ScalarElement scalarElement = (ScalarElement) obj;
        Serializable serializable = scalarElement.value;
        Serializable serializable2 = this.value;
        // If either side is a BigInteger the comparison is exact; otherwise both are compared as
        // longs, so Integer 5 equals Long 5.
        if (isIntegral(this) && isIntegral(scalarElement)) {
            return (serializable2 instanceof BigInteger) || (serializable instanceof BigInteger) ? getAsBigInteger().equals(scalarElement.getAsBigInteger()) : getAsNumber().longValue() == scalarElement.getAsNumber().longValue();
        }
        // If either side is not a number, plain equals applies, so the String 5 does not equal
        // Integer 5.
        if (!(serializable2 instanceof Number) || !(serializable instanceof Number)) {
            return serializable2.equals(serializable);
        }
        // compareTo ignores scale, so BigDecimal 1.0 equals 1.00.
        if ((serializable2 instanceof BigDecimal) && (serializable instanceof BigDecimal)) {
            return (serializable2 instanceof BigDecimal ? (BigDecimal) serializable2 : LocationSource.parseBigDecimal(getAsString())).compareTo(serializable instanceof BigDecimal ? (BigDecimal) serializable : LocationSource.parseBigDecimal(scalarElement.getAsString())) == 0;
        }
        // The remaining numeric pairs are compared as doubles, so Float 0.5 equals Double 0.5; NaN
        // is matched explicitly because == is false for NaN.
        double doubleValue = serializable2 instanceof Number ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
        double otherDoubleValue = serializable instanceof Number ? scalarElement.getAsNumber().doubleValue() : Double.parseDouble(scalarElement.getAsString());
        return doubleValue == otherDoubleValue || (Double.isNaN(doubleValue) && Double.isNaN(otherDoubleValue));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Whole values hash through Long.hashCode, so Integer 5 and Double 5.0 share a hash; a
        // value such as 1.5 uses Double.hashCode instead.
        if (isIntegral(this)) {
            double doubleValue = getAsNumber().doubleValue();
            return doubleValue == ((double) ((long) doubleValue)) ? Long.hashCode((long) doubleValue) : Double.hashCode(doubleValue);
        }
        Serializable serializable = this.value;
        if (!(serializable instanceof Number)) {
            return serializable.hashCode();
        }
        double doubleValue = getAsNumber().doubleValue();
        return doubleValue == ((double) ((long) doubleValue)) ? Long.hashCode((long) doubleValue) : Double.hashCode(doubleValue);
    }
}
