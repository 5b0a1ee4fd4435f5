package unnamed

/** Asks to save a workout that wasn't started from a routine as a new routine. */
data class ConfirmationPrompt(val workoutName: String, val canCreateRoutine: Boolean) : UpdatePrompt
