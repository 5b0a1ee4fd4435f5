package unnamed

import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The answer to the finish screen's "update routine" dialog, launched on its view model: kind 0
 * (neutral button) gives the routine the finished workout's exercises and sets, kind 1 (positive
 * button) keeps the routine's exercises and sets and takes over only the values of the matching
 * sets. Either way the screen closes afterwards.
 */
class RoutineUpdateTask(
    private val viewModel: FinishWorkoutViewModel,
    completion: Continuation<*>?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val workout = viewModel.workout
        val routineId = workout?.originId
        val routine = if (routineId != null) WorkoutStore.findWorkout(viewModel.realm, routineId) else null
        if (workout != null && routine != null) {
            val setGroups = if (kind.toInt() == 0) {
                // Fresh ids, so the routine's copies don't take over the workout's stored groups.
                workout.setGroups.map { group ->
                    ExerciseGroup(UUID.randomUUID().toString(), group.exerciseRef,
                        group.cellSets.map { templateSet(UUID.randomUUID().toString(), it) },
                        group.superSetIndex, group.isHidden, group.notes)
                }
            } else {
                val groupsByExercise = workout.setGroups.associateBy { (it.exerciseRef.get() as Exercise?)?.id }
                routine.setGroups.map { group ->
                    val done = groupsByExercise[(group.exerciseRef.get() as Exercise?)?.id]
                    if (done == null) {
                        group
                    } else {
                        // Sets are paired by index; the routine's extra sets stay as they are.
                        ExerciseGroup(group.id, group.exerciseRef,
                            group.cellSets.mapIndexed { index, set ->
                                val value = done.cellSets.getOrNull(index)
                                if (value == null) set else templateSet(set.id, value)
                            },
                            group.superSetIndex, group.isHidden, group.notes)
                    }
                }
            }
            val updated = Workout(routine.id, routine.name, routine.logType, routine.access, routine.startDate,
                routine.endDate, routine.timezoneId, routine.isGlobal, routine.isHidden, routine.isCompleted,
                routine.isArchived, routine.inProgress, routine.imageURL, routine.reminderMinutesBefore,
                routine.created, setGroups, routine.notes, routine.originId, routine.folderId)
            val stored = MiscUtilKt.toWorkoutRealm(updated)
            // The routine's id is stored already, so this updates it.
            viewModel.realm.write { store -> (store as LocalStore).copyToRealm(stored) }
        }
        viewModel.events.emit(FinishWorkoutEvent.CLOSE)
    }

    // A not yet completed copy of set's type and values under id.
    private fun templateSet(id: String, set: CellSet): CellSet =
        CellSet(id, false, emptyList<GoalType>(), set.cellSetTag, null, null, null, false, set.weight, null,
            set.reps, null, set.rpe, null, set.distance, null, set.duration, null, set.restTimer)
}
