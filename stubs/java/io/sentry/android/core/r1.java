// Stand-in for the Sentry SDK (its R8-renamed names exist in no release; error reporting can't be had here):
// the profiler that cleans up trace files; it logs through a.
package io.sentry.android.core;

public final class r1 {
    public final p0 a = new p0();
}
