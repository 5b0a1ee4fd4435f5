// Stand-in for io.sentry.x4 (R8-renamed static Sentry entry of the Sentry SDK build, not served here).
package io.sentry;

import android.util.Log;

public final class x4 {
    private static final m1 CURRENT = new m1();

    private x4() {
    }

    /** The current scopes. */
    public static m1 d() {
        return CURRENT;
    }

    /** Captures a message after the callback has filled a scope. */
    public static void b(String message, n4 callback) {
        k1 scope = new k1();
        callback.h(scope);
        Log.i(Sentry.TAG, message + " " + scope);
    }
}
