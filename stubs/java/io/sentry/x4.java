// Stand-in for the Sentry SDK (its R8-renamed names exist in no release; error reporting can't be had here):
// the static entry point (the current hub, messages with a scope).
package io.sentry;

public final class x4 {
    private static final m1 HUB = new m1();

    private x4() {}

    public static m1 d() {
        return HUB;
    }

    public static void b(String message, n4 callback) {
        callback.h(new k1());
    }
}
