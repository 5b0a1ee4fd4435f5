package unnamed;

/**
 * Small arithmetic and string helpers of the compiled code.
 */
public final class CommonHelpers {
    private CommonHelpers() {
    }

    /** start + (end - start) * fraction, written as the callers pass it: (end, start, fraction, base). */
    public static float interpolate(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    public static String concat(String prefix, String value) {
        return prefix + value;
    }
}
