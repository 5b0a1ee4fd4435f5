package unnamed;

import android.content.SharedPreferences;

/** The preferences AppSettings keeps the sync continuation token in. */
public final class SyncPreferences {
    public final SharedPreferences preferences;

    public SyncPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
