package unnamed;

/**
 * Implemented by the activity component; the UpgradeActivity casts its component to this type.
 */
public interface UpgradeActivityInjector {
}
