/*
 * Builds one shared IntegerSet once, when the class loads. It picks a shorter list of values on
 * Android below API level 32 and a longer list from level 32 up.
 */
package unnamed;

import android.os.Build;

/**
 *
 * Класс FeatureFlags содержит набор флагов, зависящих от версии Android.
 *
 */

public abstract class FeatureFlags {

    public static final IntegerSet flags;

    static {
        IntegerSet of;
        if (Build.VERSION.SDK_INT < 32) {
            of = IntegerSet.of(4, 12, 252, 6396, 4);
        } else {
            of = IntegerSet.of(18, 12, 252, 6396, 4, 3145980, 82172, 737532, 9126140, 33904892, 202070268, 744444, 67108860, 743676, 3152124, 88316, 81980, 205215996, 3890172);
        }
        flags = of;
    }
}
