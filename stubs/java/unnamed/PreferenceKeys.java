package unnamed;

// Stand-in for R8-renamed internals of androidx.glance appwidget (not served under this name): only the shape its
// callers use (the preferences key of the stored receiver names; its name is library-private).
import androidx.datastore.preferences.core.Preferences;

public final class PreferenceKeys {
    public static final Preferences.Key receiverNames = unknown();

    private PreferenceKeys() {
    }

    private static Preferences.Key unknown() {
        throw new UnsupportedOperationException("androidx.glance internal");
    }
}
