// Stand-in for kotlin.time.Duration's constants and members as raw Longs (Java can't call the mangled names):
// only the members its callers use, each handed to kotlin.time through DurationBridge.
package unnamed;

public final class DurationConstants {
    public static final long INFINITE = DurationBridge.infinite();

    private DurationConstants() {
    }

    public static long toMillis(long duration) {
        return DurationBridge.toMillis(duration);
    }

    public static int compare(long first, long second) {
        return DurationBridge.compare(first, second);
    }

    public static boolean equals(long first, long second) {
        return DurationBridge.same(first, second);
    }

    public static String toString(long duration) {
        return DurationBridge.text(duration);
    }
}
