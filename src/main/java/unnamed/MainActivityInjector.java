package unnamed;

/**
 * Implemented by the activity component; the MainActivity casts its component to this type.
 */
public interface MainActivityInjector {
}
