// Stand-in for the Sentry SDK (its R8-renamed names exist in no release; error reporting can't be had here):
// the app-start metrics: the span of Application.onCreate, recorded once.
package io.sentry.android.core.performance;

import android.app.Application;
import android.os.SystemClock;

public final class f {
    private static final f INSTANCE = new f();

    public final Span x = new Span();
    public Application application;

    public static f c() {
        return INSTANCE;
    }

    /** Ends the onCreate span of the application, once. */
    public static void d(Application application) {
        if (INSTANCE.x.u != 0L && INSTANCE.x.end == 0L) {
            INSTANCE.x.end = SystemClock.uptimeMillis();
        }
    }

    public void h(Application application) {
        this.application = application;
    }

    /** A span in uptime milliseconds; u is its start (0 until it starts). */
    public static final class Span {
        public long u;
        public long end;

        public void f(long uptimeMillis) {
            u = uptimeMillis;
        }
    }
}
