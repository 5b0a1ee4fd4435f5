package unnamed

/**
 * All embeds default to null, so any may be absent.
 */
@DataModel
data class LogEmbeds(
    var cellSetGroup: List<WorkoutSetDto>? = null,
    var user: ServerUser? = null,
    var template: SyncWorkoutData? = null,
)
