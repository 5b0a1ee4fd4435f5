package unnamed;

/**
 * Implemented by the activity component; the BarsActivity casts its component to this type.
 */
public interface BarsActivityInjector {
}
