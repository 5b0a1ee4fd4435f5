package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where the sync keeps its progress: the last sync times and the server's continuation token.
 */
public final class SyncStore {
    public final Context context;
    public final SharedPreferences preferences;

    public SyncStore(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }
}
