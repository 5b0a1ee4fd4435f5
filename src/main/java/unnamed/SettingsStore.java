package unnamed;

import android.content.SharedPreferences;

/**
 * A settings file: the SharedPreferences it reads and writes.
 */
public class SettingsStore {
    public final SharedPreferences preferences;

    public SettingsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
