// Stand-in for the Parse Android SDK (com.parse; the parts used are not served here): objects live in memory in this process, and calls that need the Parse server answer CONNECTION_FAILED.
package com.parse;

import android.os.Handler;
import android.os.Looper;

/** Runs callbacks on the main thread after the call returns, as the SDK does. */
final class ParseCallbacks {

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private ParseCallbacks() {
    }
}
