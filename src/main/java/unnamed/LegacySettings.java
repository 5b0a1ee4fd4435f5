package unnamed;

/**
 * The settings kept from the app's earlier generation (for example "legacyProForever").
 */
public final class LegacySettings {
    public final SettingsStore store;

    public LegacySettings(SettingsStore store) {
        this.store = store;
    }
}
