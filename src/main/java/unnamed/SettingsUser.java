package unnamed;

/** The user as SettingsController holds it: only its unit preferences (not unnamed.User). */
public final class SettingsUser {
    public final UnitPreferences preferences;

    public SettingsUser(UnitPreferences preferences) {
        this.preferences = preferences;
    }
}
