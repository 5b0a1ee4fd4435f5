// Stand-in for io.sentry.Sentry (Sentry SDK; its R8-renamed build is not served here).
// Reports go nowhere but android.util.Log.
package io.sentry;

import android.util.Log;

import io.sentry.protocol.User;

public final class Sentry {
    static final String TAG = "Sentry";

    private Sentry() {
    }

    public static void addBreadcrumb(String message) {
        addBreadcrumb(message, null);
    }

    public static void addBreadcrumb(String message, String category) {
        Log.d(TAG, category == null ? String.valueOf(message) : category + ": " + message);
    }

    public static void captureException(Throwable throwable) {
        Log.w(TAG, "captureException", throwable);
    }

    public static void captureMessage(String message) {
        captureMessage(message, SentryLevel.INFO);
    }

    public static void captureMessage(String message, SentryLevel level) {
        Log.i(TAG, level + ": " + message);
    }

    /**
     * Each call fills a new empty scope, where Sentry gives the callback a copy of the current
     * scope.
     */
    public static void captureMessage(String message, SentryLevel level, n4 callback) {
        k1 scope = new k1();
        callback.h(scope);
        Log.i(TAG, level + ": " + message + " " + scope);
    }

    public static void setUser(User user) {
        x4.d().b(user == null ? null : user.toScopeUser());
    }
}
