// Stand-in for io.sentry.m1 (R8-renamed scopes/hub of the Sentry SDK build, not served here):
// messages go to android.util.Log; the user set last is kept.
package io.sentry;

import android.util.Log;

import io.sentry.protocol.i0;

public class m1 {
    public volatile i0 user;

    /** Captures a message. */
    public void A(String message, w5 level) {
        Log.i(Sentry.TAG, level + ": " + message);
    }

    /** Sets (or with null clears) the user. */
    public void b(i0 user) {
        this.user = user;
    }
}
