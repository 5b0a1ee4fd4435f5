package unnamed;

// Stand-in for R8-renamed internals of androidx.glance appwidget (not served under this name): only the shape its
// callers use (the preferences key of a receiver's provider; its name is library-private).
import androidx.datastore.preferences.core.Preferences;

public final class ProviderKeys {
    private ProviderKeys() {
    }

    public static Preferences.Key forName(String receiverName) {
        throw new UnsupportedOperationException("androidx.glance internal");
    }
}
