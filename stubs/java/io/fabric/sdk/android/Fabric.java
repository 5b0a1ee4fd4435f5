// Stand-in for Fabric Crashlytics/Answers (not served here, Fabric repository only): crash and event reporting that logs nowhere.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
