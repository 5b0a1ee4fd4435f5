package unnamed

/** A prompt the finish-workout screen shows about the routine the workout came from. */
sealed interface UpdatePrompt
