package unnamed;

import android.content.SharedPreferences;

/**
 * The settings the measurement export reads (binding 25 of the DI component): the default
 * preferences, the app settings, the user repository and the settings' sync handler.
 */
public final class SettingsRepository {
    public final SharedPreferences preferences;
    public final AppSettings appSettings;
    public final UserRepository userRepository;
    public final MultiTypeHandler syncHandler;

    public SettingsRepository(SharedPreferences preferences, AppSettings appSettings, UserRepository userRepository,
            MultiTypeHandler syncHandler) {
        this.preferences = preferences;
        this.appSettings = appSettings;
        this.userRepository = userRepository;
        this.syncHandler = syncHandler;
    }

    /** The settings' change stream: the stored user's changes (the settings live on the user). */
    public final CollectorWrapper getUpdates() {
        return userRepository.getUserChanges();
    }

    /** The signed-in user's unit choices; with no stored user, the default preferences. */
    public final UserPreferences getUnits() {
        User user = ((UserRealmRepository) userRepository).getUser();
        return user != null ? user.settings.preferences : new UserPreferences();
    }
}
