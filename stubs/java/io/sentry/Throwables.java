// Stand-in for a Sentry SDK throw helper (not served here): fail(message) throws, like m.l.
package io.sentry;

public final class Throwables {
    private Throwables() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
