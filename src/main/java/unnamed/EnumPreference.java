package unnamed;

import android.content.SharedPreferences;

import kotlin.reflect.KProperty;

/** An enum setting of AppSettings, kept in SharedPreferences by constant name under key. */
public final class EnumPreference {
    public final SharedPreferences preferences;
    public final String key;
    public final Enum defaultValue;
    public final Class enumClass;

    public EnumPreference(SharedPreferences preferences, String key, Enum defaultValue, Class enumClass) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.enumClass = enumClass;
    }

    /** The stored constant, or the default when none is stored. */
    public Enum getValue(KProperty property) {
        String name = preferences.getString(key, null);
        return name != null ? Enum.valueOf(enumClass, name) : defaultValue;
    }

    /** Stores the constant's name; null removes the setting. */
    public void setValue(KProperty property, Enum value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.name());
        }
        editor.apply();
    }
}
