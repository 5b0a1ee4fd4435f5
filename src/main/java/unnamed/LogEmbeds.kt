package unnamed

import androidx.annotation.Keep as DataModel
import unnamed.ServerSetGroup as WorkoutSetDto
import unnamed.ServerLog as SyncWorkoutData

/**
 * Optional embedded log data: set groups, user and template, each null when absent.
 */
@DataModel
data class LogEmbeds(
    var cellSetGroup: List<WorkoutSetDto>? = null,
    var user: ServerUser? = null,
    var template: SyncWorkoutData? = null,
)
