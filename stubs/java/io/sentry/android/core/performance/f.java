// Stand-in for io.sentry.android.core.performance.f (R8-renamed AppStartMetrics of the Sentry SDK build,
// not served here): records the application start; nothing is sent.
package io.sentry.android.core.performance;

import android.app.Application;

public final class f {
    private static final f INSTANCE = new f();

    /** The Application.onCreate span. */
    public final TimeSpan x = new TimeSpan();
    public volatile Application application;
    public volatile long onCreateEndUptimeMillis;

    /** The shared instance. */
    public static f c() {
        return INSTANCE;
    }

    /** Remembers the application whose start is measured. */
    public void h(Application application) {
        this.application = application;
    }

    /** Marks the end of Application.onCreate. */
    public static void d(Application application) {
        INSTANCE.onCreateEndUptimeMillis = android.os.SystemClock.uptimeMillis();
    }
}
