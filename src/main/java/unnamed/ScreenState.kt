package unnamed

/**
 * The exercise detail screen's state (ExerciseDetailViewModel.stateRef): the exercise, its set
 * groups (the history, as WorkoutRepository.getSetGroupsForExercise gives them), the user's units, whether charts are
 * unlocked (pro), the records grid rows and whether a reset to defaults is running.
 */
data class ScreenState(
    @JvmField val exercise: Exercise,
    @JvmField val entries: List<ExerciseGroup> = emptyList(),
    @JvmField val preferences: UserPreferences = UserPreferences(),
    @JvmField val unlocked: Boolean = false,
    @JvmField val bookingsByDate: Map<String, Pair<String, String>> = emptyMap(),
    @JvmField val isResetting: Boolean = false,
    @JvmField val media: List<Any?> = emptyList(), // UiActionDispatcher 2: MediaItem3 rows; nothing fills them yet
    // The exercise's own weight and distance units (null when the exercise has none); the options rows show them.
    @JvmField val weightUnits: UnitPair? = null,
    @JvmField val distanceUnits: UnitPair? = null,
)

/** The screen's state once the exercise is loaded; every ScreenState is (it always holds one). */
typealias Loaded = ScreenState
