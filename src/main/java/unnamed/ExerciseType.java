package unnamed;

/**
 * The kind of a template folder: the user's own "My Templates", the global example folder, or a
 * folder the user made (only those can be renamed, reordered or deleted).
 */
public enum ExerciseType {
    NO_FOLDER,
    GLOBAL,
    CUSTOM
}
