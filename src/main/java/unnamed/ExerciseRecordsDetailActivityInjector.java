package unnamed;

/**
 * Implemented by the activity component; the ExerciseRecordsDetailActivity casts its component to this type.
 */
public interface ExerciseRecordsDetailActivityInjector {
}
