package unnamed;

/**
 * Implemented by the activity component; the HealthConnectSettingsActivity casts its component to this type.
 */
public interface HealthConnectSettingsActivityInjector {
}
