// Stand-in for io.sentry.u0 (R8-renamed HTTP status code range of the Sentry SDK build, not served here).
package io.sentry;

public final class u0 {
    public final int min;
    public final int max;

    public u0(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public boolean contains(int code) {
        return code >= min && code <= max;
    }
}
