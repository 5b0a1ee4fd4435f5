/*
 * Bit-level tests and a base-2 logarithm for doubles. isMathematicalInteger and isPowerOfTwo
 * decide their results by reading the significand bits of a finite value. log2Ceiling starts from
 * the binary exponent and uses isPowerOfTwo to decide whether to round up. Subnormal inputs are
 * first rescaled into the normal range through one recursive call.
 */
package unnamed;

import java.math.RoundingMode;

public abstract class DoubleMath {
    public static final int ZERO = 0;

    static {
        Math.log(2.0);
    }

    /**
     * The value is an integer when it is zero, or when its significant fraction bits (52 minus the
     * trailing zeros) number no more than the exponent; e.g. 6.0 has 51 trailing zeros, 1 ≤ 2 is
     * true, while 2.5 has 50, 2 > 1 is false.
     */
    public static boolean isMathematicalInteger(double x) {
        return AbstractTextViewCompat.isFinite(x) && (x == 0.0
                || 52 - Long.numberOfTrailingZeros(AbstractTextViewCompat.getSignificand(x)) <= Math.getExponent(x));
    }

    /**
     * True when the significand has at most one set bit, meaning x is 2^k; zero, negatives, NaN
     * and infinities return false.
     */
    public static boolean isPowerOfTwo(double x) {
        if (x > 0.0 && AbstractTextViewCompat.isFinite(x)) {
            long bits = AbstractTextViewCompat.getSignificand(x);
            return (bits & (bits - 1)) == 0;
        } else {
            return false;
        }
    }

    /**
     * mode is fixed to CEILING, so only that branch runs: the exponent is raised by one unless x
     * is an exact power of two; e.g. 5.0 has exponent 2 and gives 3, while 8.0 has exponent 3 and
     * gives 3. Non-positive, NaN or infinite x fail the argument check.
     */
    public static int log2Ceiling(double x) {
        RoundingMode mode = RoundingMode.CEILING;
        boolean increment = false;
        MiscUtilKt.checkArgumentObject("x must be positive and finite", x > 0 && AbstractTextViewCompat.isFinite(x));
        // Math.getExponent returns MIN_EXPONENT - 1 for subnormals, which sends them past the test
        // below to the rescaling path.
        int exponent = Math.getExponent(x);
        // try the exponent shortcut
        if (Math.getExponent(x) >= Double.MIN_EXPONENT) {
            boolean powerOfTwo;
            switch (mode) {
                case UNNECESSARY:
                    MathPreconditions.checkRoundingUnnecessary(isPowerOfTwo(x));
                    break;
                case FLOOR:
                    break;
                case CEILING:
                    increment = !isPowerOfTwo(x);
                    break;
                case DOWN:
                    if (exponent < 0) {
                        increment = true;
                    }
                    powerOfTwo = isPowerOfTwo(x);
                    increment &= !powerOfTwo;
                    break;
                case UP:
                    if (exponent >= 0) {
                        increment = true;
                    }
                    powerOfTwo = isPowerOfTwo(x);
                    increment &= !powerOfTwo;
                    break;
                case HALF_EVEN:
                case HALF_UP:
                case HALF_DOWN: {
                    // significand scaled into [1, 2); rounds up when its square exceeds 2
                    double scaled = Double.longBitsToDouble(Double.doubleToRawLongBits(x)
                            & 0xfffffffffffffL | 0x3ff0000000000000L);
                    if (scaled * scaled > 2.0) {
                        increment = true;
                    }
                    break;
                }
                default:
                    throw new AssertionError();
            }
            return increment ? exponent + 1 : exponent;
        }
        // At this point, x is subnormal; scale it by 2^52 first.
        return log2Ceiling(x * 4.503599627370496E15) - 52;
    }
}
