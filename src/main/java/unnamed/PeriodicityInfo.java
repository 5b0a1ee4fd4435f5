/*
 * Immutable pair of a repeat interval and a flex interval in milliseconds, with value equality
 * over both.
 */
package unnamed;

public final class PeriodicityInfo {
    public final long repeatIntervalMillis;
    public final long flexIntervalMillis;

    public PeriodicityInfo(long repeatIntervalMillis, long flexIntervalMillis) {
        this.repeatIntervalMillis = repeatIntervalMillis;
        this.flexIntervalMillis = flexIntervalMillis;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        // Exact class comparison, so null or any other type is unequal.
        if (other == null || !PeriodicityInfo.class.equals(other.getClass())) return false;
        PeriodicityInfo data = (PeriodicityInfo) other;
        return data.repeatIntervalMillis == repeatIntervalMillis && data.flexIntervalMillis == flexIntervalMillis;
    }

    public final int hashCode() {
        // Computes 31 * hash(repeat) + hash(flex), e.g. repeat 1 and flex 2 give 31 + 2 = 33.
        return Long.hashCode(flexIntervalMillis) + (Long.hashCode(repeatIntervalMillis) * 31);
    }

    public final String toString() {
        return StringBuilders.prefixed("PeriodicityInfo{repeatIntervalMillis=", ", flexIntervalMillis=", repeatIntervalMillis)
                .append(flexIntervalMillis).append("}").toString();
    }
}
