package unnamed;

/**
 * Implemented by the activity component; the LogWorkoutActivity casts its component to this type.
 */
public interface LogWorkoutActivityInjector {
}
