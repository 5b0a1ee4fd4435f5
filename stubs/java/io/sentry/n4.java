// Stand-in for io.sentry.n4 (R8-renamed ScopeCallback of the Sentry SDK build, not served here).
package io.sentry;

public interface n4 {
    void h(k1 scope);
}
