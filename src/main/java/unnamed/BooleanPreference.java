/*
 * Both accessors go to the shared preferences on every call rather than caching, so a value
 * written elsewhere under key is seen on the next getValue.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.reflect.KProperty;

/** A boolean setting of AppSettings, kept in SharedPreferences under key. */
public final class BooleanPreference {
    public final SharedPreferences preferences;
    public final String key;
    public final boolean defaultValue;

    public BooleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public boolean getValue(KProperty property) {
        // With nothing stored under key this returns defaultValue; a non-boolean stored under key
        // makes getBoolean throw ClassCastException.
        return preferences.getBoolean(key, defaultValue);
    }

    public void setValue(KProperty property, boolean value) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        preferences.edit().putBoolean(key, value).apply();
    }
}
