// Stand-in for io.sentry.android.core.SentryLogcatAdapter (Sentry SDK, not served here): logs to logcat only.
package io.sentry.android.core;

import android.util.Log;

public final class SentryLogcatAdapter {
    private SentryLogcatAdapter() {
    }

    public static int w(String tag, String message) {
        return Log.w(tag, message);
    }
}
