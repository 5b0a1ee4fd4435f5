package unnamed;

/**
 * Implemented by the activity component; the PlatesActivity casts its component to this type.
 */
public interface PlatesActivityInjector {
}
