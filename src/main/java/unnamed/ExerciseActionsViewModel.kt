/*
 * Backs a workout screen: it loads one workout, local or shared, into a single LiveData state and
 * runs the screen's actions on it (delete, save as template, copy or save). Loads publish through
 * publishState or write straight into uiState. Action outcomes go out as ActionResult values
 * through a channel read via resultFlow. The shared-versus-local branches read type, which nothing
 * here assigns, so callers must set it before onNoteSubmitted, performAction or loadSets.
 */
package unnamed

import io.sydarix.strong.common.error.DefaultErrorWrapper
import io.sydarix.strong.common.error.ErrorWrapper
import io.sydarix.data.sync.ServerError
import java.io.IOException
import java.util.concurrent.CancellationException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ExerciseActionsViewModel(
    l: SavedStateHandle,
    private val realmProvider: UserRepository,
    private val repository: WorkoutRepository,
    private val sessionFormatter: ExerciseMeasurementRepository,
    private val connectivity: TypedWrapper,
    private val sharingGateway: ComponentHolder3,
) : ViewModel(), TemplateActions {
    /**
     * Holds the workout, the user and two flags; it starts empty with both flags false, so
     * observers get a value before any load.
     */
    private val uiState = MutableLiveData<WorkoutState?>(WorkoutState(null, null, false, false))
    val uiStateSource: LiveData<WorkoutState?> = uiState
    /**
     * Exposes the same MutableLiveData as uiStateSource, so writes through it reach the same
     * observers.
     */
    val mutableUiState = uiState
    val workoutRepository get() = repository
    val userRepository get() = realmProvider

    /**
     * Default capacity is rendezvous, so each send suspends until a collector of resultFlow takes
     * the value.
     */
    internal val resultChannel = Channel<Any>()

    lateinit var type: ExpandedWorkoutType

    /**
     * receiveAsFlow hands each value to only one collector, even when several collect.
     */
    val resultFlow = resultChannel.receiveAsFlow()

    override fun onItemDismissed(yx: Workout) {
        val a = yx.id
        repository.deleteWorkout(a)
        viewModelScope.launch(block = routineAction(0))
    }

    override fun onNoteSubmitted(yx: Workout, s: String) {
        // Without a connection nothing is saved, and only routineAction(1) is launched.
        if (!connectivity.canAddWorkout()) {
            viewModelScope.launch(block = routineAction(1))
            return
        }
        val g = type
        if (g == ExpandedWorkoutType.SHARED_WORKOUT) {
            // A shared workout goes through the gateway's third member, cast to WorkoutRepository;
            // a failed cast throws here before any routine is launched.
            val m = (sharingGateway.third as WorkoutRepository)
            m.createTemplateFromWorkout(yx, s)
        } else {
            val a = yx.id
            repository.saveAsTemplate(a, s)
        }
        viewModelScope.launch(block = routineAction(2))
    }

    override fun isOnline(): Boolean {
        return connectivity.canAddWorkout()
    }

    fun onRetry() {
        val ug = uiState.value
        if (ug != null) {
            val a = ug.workout
            if (a != null) {
                // Retries without deleting the in-progress entry, and does nothing when no workout
                // is shown.
                viewModelScope.launch { performAction(a, false) }
            }
        }
    }

    suspend fun performAction(yx: Workout, v: Boolean) {
        try {
            if (v) {
                // With v true, the in-progress workout is deleted first; if there is none, the !!
                // throws and the last catch reports UNSUPPORTED.
                val yx1 = repository.getInProgressWorkoutEntry()!!
                val a = yx1.id
                repository.deleteWorkout(a)
            }
            val g = type
            if (g == ExpandedWorkoutType.SHARED_WORKOUT) {
                sharingGateway.saveWorkout(yx)
            } else {
                val a = yx.id
                repository.copyWorkout(a)
            }
            // Success is sent only after both the delete and the save return.
            resultChannel.send(ActionResult.Success)
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not reported as a failure.
            throw e
        } catch (wrapper: ErrorWrapper) {
            // Errors that are already wrapped keep their own code; any other exception becomes
            // UNSUPPORTED.
            resultChannel.send(ActionResult.Failure(wrapper))
        } catch (e: Exception) {
            resultChannel.send(
                ActionResult.Failure(
                    DefaultErrorWrapper(
                        ErrorCode.UNSUPPORTED,
                    ),
                ),
            )
        }
    }

    /**
     * Runs synchronously; the type argument only sets the actions flag inside publishState and
     * does not assign the type property.
     */
    fun loadWorkout(id: String, type: ExpandedWorkoutType) = publishState(this, id, type)

    /**
     * Reloads the shown workout, sets included, from the repositories and publishes it again (as
     * loadWorkout). A shared workout is not stored here, so it and a screen with no workout yet are
     * left as they are; nothing else shows what the screen's set load does.
     */
    suspend fun loadSets() {
        val workout = uiState.value?.workout ?: return
        if (type == ExpandedWorkoutType.SHARED_WORKOUT) return
        publishState(this, workout.id, type)
    }

    /**
     * Fetches a shared workout (id, owner) and publishes it with the actions flag set. On failure
     * the error goes to the result channel and only the loading flag is cleared.
     */
    suspend fun loadSharedWorkout(id: String, user: String) {
        try {
            val workout = sharingGateway.fetchShared(id, user) as Workout?
            uiState.value = WorkoutState(workout, realmProvider.getUser(), true, false)
            return
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            resultChannel.send(
                ActionResult.Failure(
                    when (e) {
                        is IOException -> DefaultErrorWrapper(ErrorCode.NO_NETWORK)
                        is ServerError -> e.toErrorWrapper()
                        is ErrorWrapper -> e
                        else -> DefaultErrorWrapper(ErrorCode.UNSUPPORTED)
                    },
                ),
            )
        }
        // copy keeps the workout and the user; when no state exists, this writes null again.
        uiState.value = uiState.value?.copy(isLoading = false)
    }

    companion object {
        @JvmStatic
        fun publishState(yg: ExerciseActionsViewModel, s: String, lg: ExpandedWorkoutType) {
            // An unknown id yields null, and the state is still published with a null workout.
            val yx = yg.repository.findWorkoutById(s)?.let { MiscUtilKt.toWorkout(it, ConversionFlags(31)) }
            val md = yg.realmProvider
            val user = md.getUser()
            val h = yg.uiState
            if (yx != null) {
                // The cached score is the latest bodyweight as of the workout's start date.
                yx.cachedScore = yg.sessionFormatter.getLatestBodyweight(yx.startDate)
            }
            // Only INCLUDE_ACTIONS turns the flag on; every other type publishes it as false.
            val isFetch = lg == ExpandedWorkoutType.INCLUDE_ACTIONS
            // LiveData.setValue must run on the main thread, so loadWorkout and loadSets need a
            // main-thread caller.
            h.value = WorkoutState(yx, user, isFetch, false)
        }
    }
}
