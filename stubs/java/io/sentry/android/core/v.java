// Stand-in for the Sentry SDK (its R8-renamed names exist in no release; error reporting can't be had here):
// the build-info provider that init takes.
package io.sentry.android.core;

public final class v {
    public final byte kind;

    public v(byte kind) {
        this.kind = kind;
    }
}
