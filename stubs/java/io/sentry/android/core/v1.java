// Stand-in for io.sentry.android.core.v1 (R8-renamed SentryAndroid of the Sentry SDK build, not served here):
// init keeps the logger and sends nothing.
package io.sentry.android.core;

import android.content.Context;

import io.sentry.ILogger;

public final class v1 {
    public static volatile ILogger logger;

    private v1() {
    }

    /** Initialises reporting for context; the configuration is not applied, as nothing is sent. */
    public static void a(Context context, ILogger logger, Object configuration) {
        v1.logger = logger;
    }
}
