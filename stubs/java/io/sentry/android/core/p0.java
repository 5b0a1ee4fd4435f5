// Stand-in for the Sentry SDK (its R8-renamed names exist in no release; error reporting can't be had here):
// the logcat logger.
package io.sentry.android.core;

import android.util.Log;

import io.sentry.a6;
import io.sentry.w5;

public final class p0 {
    public static void a(String tag, w5 level, String message, Throwable throwable) {
        Log.println(level == w5.ERROR || level == w5.FATAL ? Log.ERROR : Log.INFO, tag,
                (message == null ? "" : message) + (throwable == null ? "" : "\n" + Log.getStackTraceString(throwable)));
    }

    public static void b(a6 level, String message, Throwable throwable) {
        Log.e("Sentry", message == null ? String.valueOf(level) : message, throwable);
    }

    public static void c(String tag, String message) {
        Log.w(tag, message);
    }

    public static void d(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void j(String tag, String message) {
        Log.d(tag, message);
    }

    public static void l(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public void i(w5 level, String format, Object... args) {
        a("Sentry", level, String.format(format, args), null);
    }
}
