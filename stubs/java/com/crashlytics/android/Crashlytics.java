// Stand-in for Fabric Crashlytics/Answers (not served here, Fabric repository only): crash and event reporting that logs nowhere.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public static void log(String message) {
    }

    public static void logException(Throwable throwable) {
    }
}
