package unnamed;

/**
 * Implemented by the activity component; the SettingsActivity casts its component to this type.
 */
public interface SettingsActivityInjector {
}
