package unnamed;

/**
 * Implemented by the activity component; the FinishWorkoutActivity casts its component to this type.
 */
public interface FinishWorkoutActivityInjector {
}
