package unnamed;

import timber.log.Timber;

/**
 * Logs the screens' warnings and errors through Timber.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void logWarning(String message) {
        Timber.Forest.w(message, new Object[0]);
    }

    public static void logError(String message) {
        Timber.Forest.e(message, new Object[0]);
    }
}
