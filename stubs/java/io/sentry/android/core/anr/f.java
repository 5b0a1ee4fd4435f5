// Stand-in for the Sentry SDK (its R8-renamed names exist in no release; error reporting can't be had here):
// one keyframe of a profile: its timestamp.
package io.sentry.android.core.anr;

public final class f {
    public long t;
}
