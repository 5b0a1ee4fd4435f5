package unnamed

import io.sydarix.data.workouts.WorkoutRealm

/**
 * The server form of a workout record, stored as its backup JSON (ActionLambda's default kind);
 * built as LogWorkoutActivity builds the backup of an opened workout.
 */
object WorkoutPayloads {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun toPayload(record: WorkoutRealm, update: WorkoutUpdate?): ServerLog {
        val workout = MiscUtilKt.toWorkoutDefault(record)
        return ServerLog(
                workout.id, workout.created, record.getLastChangedDate(),
                workout.name as Map<String, String>?, workout.isArchived, workout.isGlobal,
                record.accessString ?: "", workout.reminderMinutesBefore, null,
                workout.startDate, workout.endDate, workout.timezoneId,
                workout.logType.name, workout.isHidden
        )
    }
}
