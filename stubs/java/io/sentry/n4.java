// Stand-in for the Sentry SDK (its R8-renamed names exist in no release; error reporting can't be had here):
// the callback that configures the scope of a report.
package io.sentry;

public interface n4 {
    void h(k1 scope);
}
