// Stand-in for io.sentry.android.core.anr.f (R8-renamed ANR stack sample of the Sentry SDK build,
// not served here): ordered by its time t.
package io.sentry.android.core.anr;

public final class f implements Comparable<f> {
    public final long t;

    public f(long t) {
        this.t = t;
    }

    @Override
    public int compareTo(f other) {
        return Long.compare(t, other.t);
    }
}
