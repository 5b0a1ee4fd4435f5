// Stand-in for the time span of io.sentry.android.core.performance.f (Sentry SDK build, not served here).
package io.sentry.android.core.performance;

public final class TimeSpan {
    /** Start in uptime milliseconds, 0 until started. */
    public long u;

    /** Starts the span at uptimeMillis. */
    public void f(long uptimeMillis) {
        u = uptimeMillis;
    }
}
