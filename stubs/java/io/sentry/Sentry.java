// Stand-in for the Sentry SDK (its R8-renamed names exist in no release; error reporting can't be had here):
// reports go nowhere.
package io.sentry;

import io.sentry.protocol.User;

public final class Sentry {
    private Sentry() {}

    public static void addBreadcrumb(String message) {}

    public static void addBreadcrumb(String message, String category) {}

    public static void captureException(Throwable throwable) {}

    public static void captureMessage(String message) {}

    public static void captureMessage(String message, SentryLevel level) {}

    public static void captureMessage(String message, SentryLevel level, ScopeCallback callback) {
        callback.run(new k1());
    }

    public static void setUser(User user) {
        x4.d().user = user;
    }
}
