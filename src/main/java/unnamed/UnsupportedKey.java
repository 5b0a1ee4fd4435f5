package unnamed;

/**
 * A key UserPreferences keeps no map for; looking one up fails.
 */
public abstract class UnsupportedKey extends PreferenceKey {
}
