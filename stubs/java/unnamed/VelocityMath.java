// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** A velocity packed as two floats in a long (x in the high half, y in the low half). */
public final class VelocityMath {
    private VelocityMath() {
    }

    public static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static float x(long velocity) {
        return Float.intBitsToFloat((int) (velocity >>> 32));
    }

    public static float y(long velocity) {
        return Float.intBitsToFloat((int) velocity);
    }

    public static long times(long velocity, float factor) {
        return pack(x(velocity) * factor, y(velocity) * factor);
    }

    /** axis 1 keeps x only, axis 2 keeps y only. */
    public static long selectAxis(long velocity, int axis) {
        return axis == 1 ? pack(x(velocity), 0f) : pack(0f, y(velocity));
    }
}
