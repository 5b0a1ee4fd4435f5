package unnamed;

/**
 * The owner of a count-and-chart list (WorkoutItemAdapter variant 6); the adapter reads no member of it.
 */
public interface FragmentEntryPoint {
}
