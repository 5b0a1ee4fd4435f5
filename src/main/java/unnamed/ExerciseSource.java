package unnamed;

/** An exercise whose own preferences are kept under its id (UserPreferences looks them up by it). */
public interface ExerciseSource {
    String getId();
}
