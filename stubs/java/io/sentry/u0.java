// Stand-in for the Sentry SDK (its R8-renamed names exist in no release; error reporting can't be had here):
// a range of HTTP status codes that count as failed requests.
package io.sentry;

public final class u0 {
    public final int min;
    public final int max;

    public u0(int min, int max) {
        this.min = min;
        this.max = max;
    }
}
