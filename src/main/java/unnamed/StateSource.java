package unnamed;

/** Where a state holder (WorkoutCsvImporter kind 7) reads its state from. */
public interface StateSource {
}
