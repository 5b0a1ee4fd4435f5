// Stand-in for io.sentry.android.core.v (R8-renamed Android logger of the Sentry SDK build, not served here).
package io.sentry.android.core;

import android.util.Log;

import io.sentry.ILogger;
import io.sentry.w5;

public final class v implements ILogger {
    public final byte kind;

    public v(byte kind) {
        this.kind = kind;
    }

    @Override
    public void i(w5 level, String message, Object... args) {
        Log.println(level == w5.ERROR ? Log.ERROR : level == w5.WARNING ? Log.WARN : Log.INFO, "Sentry",
                String.format(message, args));
    }
}
