// Stand-in for io.sentry.android.core.r1 (R8-renamed Perfetto trace holder of the Sentry SDK build, not served here).
package io.sentry.android.core;

import io.sentry.ILogger;

public final class r1 {
    public final ILogger a;

    public r1(ILogger logger) {
        this.a = logger;
    }
}
