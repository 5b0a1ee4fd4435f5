package unnamed;

/**
 * Callback that takes a CardCategory and an ExerciseReference in handle.
 */
public interface RequestHandler {

    void handle(CardCategory kind, ExerciseReference exercise);
}
