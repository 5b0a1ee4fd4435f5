/*
 * Writes debug messages to the Android log under one fixed tag.
 */
package io.sydarix.strong.util;

import android.util.Log;

public class Logger {
    private static final String LOG_TAG = "log_Strong";

    public static void d(String message) {
        Log.d(LOG_TAG, message);
    }
}
