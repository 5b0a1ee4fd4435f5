package unnamed;

/**
 * Implemented by the activity component; the LogoutActivity casts its component to this type.
 */
public interface LogoutActivityInjector {
}
