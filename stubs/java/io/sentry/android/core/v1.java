// Stand-in for the Sentry SDK (its R8-renamed names exist in no release; error reporting can't be had here):
// SentryAndroid.init: nothing to set up without a reporting service.
package io.sentry.android.core;

import android.content.Context;

public final class v1 {
    private v1() {}

    public static void a(Context context, v buildInfo, Object configuration) {}
}
