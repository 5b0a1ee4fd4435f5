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
    val nameError: Boolean = false,
    val media: List<MediaItem3> = emptyList(),
    val savedThumbnail: String? = null,
    val finishedId: String? = null,
) {
    companion object {
        /**
         * The copy the Java callers make: a set bit of mask keeps that field (bits as in the data
         * class's copy: 2 name, 3 prompt, 4 instructions, 5 category, 6 tracking, 10 loading,
         * 11 nameError, 12 media, 13 thumbnail); the other fields are always kept.
         */
        @JvmStatic
        fun copy(
            state: EditState, name: String?, prompt: String?, instructions: String?,
            primaryEquipment: ExerciseCategory?, tracking: Present<TagRef>?,
            isUpdateExerciseVersionLoading: Boolean, nameError: Boolean, media: List<MediaItem3>?,
            savedThumbnail: String?, mask: Int,
        ): EditState = state.copy(
            name = if (mask and 4 != 0) state.name else name!!,
            prompt = if (mask and 8 != 0) state.prompt else prompt!!,
            instructions = if (mask and 16 != 0) state.instructions else instructions!!,
            primaryEquipment = if (mask and 32 != 0) state.primaryEquipment else primaryEquipment!!,
            tracking = if (mask and 64 != 0) state.tracking else tracking,
            isUpdateExerciseVersionLoading = if (mask and 1024 != 0) state.isUpdateExerciseVersionLoading else isUpdateExerciseVersionLoading,
            nameError = if (mask and 2048 != 0) state.nameError else nameError,
            media = if (mask and 4096 != 0) state.media else media!!,
            savedThumbnail = if (mask and 8192 != 0) state.savedThumbnail else savedThumbnail,
        )
    }
}
