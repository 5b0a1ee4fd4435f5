package unnamed;

/**
 * Implemented by the activity component; the ExpandedWorkoutActivity casts its component to this type.
 */
public interface ExpandedWorkoutActivityInjector {
}
