package unnamed;

/**
 * Implemented by the service component; the SnoozeService casts its component to this type.
 */
public interface SnoozeServiceInjector {
}
