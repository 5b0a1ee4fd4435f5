/*
 * Exposes a flags constant that is fixed at zero when the class initializes.
 */
package unnamed;

public abstract class FloatConstants {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Float.floatToRawIntBits(Float.NaN);
        Float.floatToRawIntBits(Float.NaN);
    }
}
