/*
 * Turns a timer length in seconds into display text; zero or any negative value gives the
 * localized off string instead.
 */
package io.sydarix.strong.util;

import android.content.Context;

import io.sydarix.strong.R;
import io.sydarix.strong.util.formatters.DurationFormatter;

public final class MoreMenuUtil {

    public static String getTimerString(Context context, int seconds) {
        String description;
        if (seconds > 0) {
            description = DurationFormatter.stringFromSeconds(seconds);
        } else {
            description = context.getString(R.string.all__off);
        }

        return description;
    }
}
