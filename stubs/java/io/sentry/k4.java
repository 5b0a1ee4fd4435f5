// Stand-in for io.sentry.k4 (R8-renamed "with transaction" callback of the Sentry SDK build, not served here).
package io.sentry;

public interface k4 {
    void c(w1 transaction);
}
