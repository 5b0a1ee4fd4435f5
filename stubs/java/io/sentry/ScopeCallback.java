// Stand-in for the Sentry SDK (its R8-renamed names exist in no release; error reporting can't be had here):
// configures the scope of one report.
package io.sentry;

public interface ScopeCallback {
    void run(k1 scope);
}
