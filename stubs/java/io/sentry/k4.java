// Stand-in for the Sentry SDK (its R8-renamed names exist in no release; error reporting can't be had here):
// the listener told when a transaction finishes.
package io.sentry;

public interface k4 {
    void c(w1 transaction);
}
