package unnamed

/** Asks to update the routine the workout was started from with the changes in [status]. */
data class ArchiveStatusPrompt(val status: ExerciseStatus) : UpdatePrompt
