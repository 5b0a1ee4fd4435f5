package unnamed

/**
 * What the new/edit exercise screen shows: the fields being edited (prompt is the note, the
 * tracking tag is the chosen tag), the media with their uris, and finishedId once the exercise is
 * saved or hidden, which closes the screen with that id.
 */
data class EditState(
    val id: String = "",
    val mode: ExerciseMode = ExerciseMode.NEW_EXERCISE,
    val name: String = "",
    val prompt: String = "",
    val instructions: String = "",
    val primaryEquipment: ExerciseCategory = ExerciseCategory.DEFAULT,
    val tracking: Present<TagRef>? = null,
    val archived: Boolean = false,
    val isGlobal: Boolean = false,
    val isExistingExerciseUpdated: Boolean = false,
    val isUpdateExerciseVersionLoading: Boolean = false,
    val media: List<MediaItem3> = emptyList(),
    val savedThumbnail: String? = null,
    val finishedId: String? = null,
)
