package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The default SharedPreferences under the name the 1RM settings screen uses.
 */
public final class PrefsProvider {

    private PrefsProvider() {
    }

    public static SharedPreferences get(Context context) {
        return DefaultPreferences.get(context);
    }
}
