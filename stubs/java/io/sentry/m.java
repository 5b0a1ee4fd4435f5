// Stand-in for io.sentry.m, an R8-merged class of the Sentry SDK build (not served here):
// static throw helpers called across the app, and a factory whose f(Context) builds a value.
package io.sentry;

import android.content.Context;

public abstract class m {
    public abstract Object f(Context context);

    /** Missing view, null rootView, null scheduler: a null where one is not allowed. */
    public static void l(String message) {
        throw new NullPointerException(message);
    }

    /** Unexpected state or an unmatched branch. */
    public static void n() {
        throw new IllegalStateException();
    }

    /** A failed state check. */
    public static void g() {
        throw new IllegalStateException("Check failed.");
    }

    /** An illegal argument, reported as prefix + value + suffix. */
    public static void j(Object value, String suffix, String prefix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }

    /** An illegal argument, reported as prefix + value. */
    public static void k(String value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }
}
