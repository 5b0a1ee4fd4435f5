package unnamed

import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A view model's load on its scope; kind 1: WorkoutCalendarViewModel's calendar state, the user's first
 * weekday and a status per dated workout; kind 5 (NewExerciseCallbacks 1): the exercise form takes
 * the stored exercise's new version, which ends the update's loading state; kind 25:
 * HealthConnectSyncViewModel's permission check.
 */
class ViewModelTask(
    private val viewModel: Any,
    private val completion: Continuation<*>?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            1 -> {
                val model = viewModel as WorkoutCalendarViewModel
                val repository = model.repository as WorkoutRepository
                val user = (repository.secondary as UserRealmRepository).getUser()
                val firstDayOfWeek = user?.settings?.firstWeekday ?: Calendar.getInstance().firstDayOfWeek
                val days = (repository.getWorkoutsByStartDate() as List<Workout>)
                    .filter { it.startDate != null }
                    .map { DayStatus(it.startDate.time, it.status) }
                model.uiState.postValue(CalendarData(firstDayOfWeek, days))
            }
            5 -> {
                val model = viewModel as ExerciseEditViewModel
                model.loadExercise(model.exercise.id, model._state.value.mode)
            }
            25 -> {
                // The Health Connect settings model's check: the granted permissions, then the
                // periodic sync is queued or cancelled after them.
                val model = viewModel as HealthConnectSyncViewModel
                val granted = model.clientFlow.value.permissionController.getGrantedPermissions()
                model.availabilityStatus.value = HealthConnectUiState.copy(model.availabilityStatus.value!!, granted, false, 4)
                model.enqueueOrCancelSync()
            }
        }
    }
}
