package unnamed;

/**
 * Implemented by the activity component; the RestTimerMechanicsActivity casts its component to this type.
 */
public interface RestTimerMechanicsActivityInjector {
}
