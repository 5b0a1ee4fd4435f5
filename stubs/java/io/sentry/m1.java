// Stand-in for the Sentry SDK (its R8-renamed names exist in no release; error reporting can't be had here):
// the hub: the current user and captured messages, reported nowhere.
package io.sentry;

public final class m1 {
    Object user;

    public void A(String message, w5 level) {}

    public void b(io.sentry.protocol.i0 user) {
        this.user = user;
    }
}
