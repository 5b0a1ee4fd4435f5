// Stand-in for io.sentry.android.core.p0 (R8-renamed SentryLogcatAdapter of the Sentry SDK build,
// not served here): logs to logcat only.
package io.sentry.android.core;

import android.util.Log;

import io.sentry.a6;
import io.sentry.w5;

public final class p0 {
    private p0() {
    }

    /** Logs at the given level. */
    public static void a(String tag, w5 level, String message, Throwable throwable) {
        Log.println(level == w5.ERROR ? Log.ERROR : level == w5.WARNING ? Log.WARN : Log.INFO, tag,
                message + (throwable == null ? "" : "\n" + Log.getStackTraceString(throwable)));
    }

    /** Logs a breadcrumb-level event. */
    public static void b(a6 level, String message, Throwable throwable) {
        Log.e("Sentry", level + ": " + message, throwable);
    }

    /** Log.e(tag, message). */
    public static void c(String tag, String message) {
        Log.e(tag, message);
    }

    /** Log.e(tag, message, throwable). */
    public static void d(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    /** Log.w(tag, message). */
    public static void j(String tag, String message) {
        Log.w(tag, message);
    }

    /** Log.w(tag, message, throwable). */
    public static void l(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
