// Stand-in for the Sentry SDK (its R8-renamed names exist in no release; error reporting can't be had here):
// the thrower that generated view bindings call for a missing view.
package io.sentry;

public final class Throwables {
    private Throwables() {}

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
