// Stand-in for the Sentry SDK (its R8-renamed names exist in no release; error reporting can't be had here):
// logs to logcat.
package io.sentry.android.core;

import android.util.Log;

public final class SentryLogcatAdapter {
    private SentryLogcatAdapter() {}

    public static int w(String tag, String message) {
        return Log.w(tag, message);
    }
}
