package unnamed;

/**
 * What a screen may take from the application component outside injection.
 */
public interface AppEntryPoint {
    SharedWorkoutRepository sharedWorkoutRepository();
}
