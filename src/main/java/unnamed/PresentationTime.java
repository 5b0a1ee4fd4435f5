/*
 * Holds a timestamp with its time base and converts it to an output time, plus a small
 * string-joining helper.
 */
package unnamed;

public final class PresentationTime {
    public long pts;
    public Object timeBase;
    public int leadingOffset;
    public int trailingOffset;

    public static String buildString(int end, int curr, byte start, String name, String version) {
        int totalLength = String.valueOf(curr).length() + start + String.valueOf(end).length();
        return new StringBuilder(totalLength).append(name)
                .append(curr).append(version).append(end).toString();
    }

    public long getTimeUs() {
        // A pts of 0 or -1 returns -9223372036854775807, one above Long.MIN_VALUE.
        if (pts == -1 || pts == 0) {
            return -9223372036854775807L;
        }
        TimeBase tb = (TimeBase) timeBase;
        long output = pts * tb.rate;
        // Both offsets are subtracted only when neither is -1; e.g. pts 10, rate 100 and offsets
        // 20 and 30 give 950.
        if (leadingOffset != -1 && trailingOffset != -1) {
            output -= leadingOffset + trailingOffset;
        }
        // A product of 0 or less returns the same value as an unset pts.
        return output > 0 ? DebugTags.scaleTime(output - 1, tb.timescale) : -9223372036854775807L;
    }
}
