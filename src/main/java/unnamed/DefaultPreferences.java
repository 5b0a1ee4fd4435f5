package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's default SharedPreferences file, the one PreferenceManager would open.
 */
public final class DefaultPreferences {

    private DefaultPreferences() {
    }

    /**
     * Same file name as the default shared preferences; mode 0 is MODE_PRIVATE.
     */
    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
    }
}
