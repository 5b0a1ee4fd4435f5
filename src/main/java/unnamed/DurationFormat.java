package unnamed;

import java.util.Locale;

/** Formats a count of seconds as a clock text: m:ss, or h:mm:ss from one hour on. */
public final class DurationFormat {
    private DurationFormat() {
    }

    public static String formatSeconds(long seconds) {
        long hours = seconds / 3600L;
        long minutes = seconds % 3600L / 60L;
        long secs = seconds % 60L;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.ROOT, "%d:%02d", minutes, secs);
    }
}
