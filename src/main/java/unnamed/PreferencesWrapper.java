package unnamed;

import android.content.Context;

/**
 * The app's default preferences file, as the account checks read it: "blocked" (the BlockReason
 * name) and "lastWarning" (when the blocked-account warning was last shown). kind says which
 * caller made it; all kinds read the same file.
 */
public final class PreferencesWrapper {
    public final byte kind;
    public final Object preferences;

    public PreferencesWrapper(Context context, byte kind) {
        this.kind = kind;
        this.preferences = DefaultPreferences.get(context);
    }
}
