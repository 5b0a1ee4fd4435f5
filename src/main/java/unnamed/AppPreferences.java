package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Screens read and write their settings in the default SharedPreferences through this name.
 */
public final class AppPreferences {

    private AppPreferences() {
    }

    public static SharedPreferences of(Context context) {
        return DefaultPreferences.get(context);
    }
}
