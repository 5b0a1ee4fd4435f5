package unnamed

import io.sydarix.strong.common.error.DefaultErrorWrapper
import io.sydarix.strong.common.error.ErrorWrapper
import java.util.concurrent.CancellationException

class ExerciseActionsViewModel(
    l: RequestOwner,
    private val realmProvider: UserRepository,
    private val repository: ManageTemplatesViewModel,
    private val sessionFormatter: SettingsStore,
    private val connectivity: ParsedListQuery,
    private val sharingGateway: ObjectPool,
) : rl8(), TemplateActions {
    private val uiState = u45(WorkoutState(null, null, false, false))
    val uiStateSource = uiState

    private val resultChannel = BaseClientBuilder.createChannel(0, 7, null)

    /**
     * Must be assigned before onNoteSubmitted or performAction, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var type: ExpandedWorkoutType

    val resultFlow = ChannelReadFlow(resultChannel)

    override fun onItemDismissed(yx: Workout) {
        val a = yx.id
        repository.deleteWorkout(a)
        CoroutineLauncher.launch(
            ul8.a(this),
            null, null, RoutineActionSuspend(this, null, 0), 3,
        )
    }

    override fun onNoteSubmitted(yx: Workout, s: String) {
        // When canAddWorkout is false, which isOnline also reports, nothing is saved and only
        // action 1 is launched.
        if (!connectivity.canAddWorkout()) {
            CoroutineLauncher.launch(
                ul8.a(this),
                null, null, RoutineActionSuspend(this, null, 1), 3,
            )
            return
        }
        val g = type
        if (g == ExpandedWorkoutType.SHARED_WORKOUT) {
            // The cast throws ClassCastException if third is not a ManageTemplatesViewModel.
            val m = (sharingGateway.third as ManageTemplatesViewModel)
            m.createTemplateFrom(yx, s)
        } else {
            val a = yx.id
            repository.saveAsTemplate(a, s)
        }
        CoroutineLauncher.launch(
            ul8.a(this),
            null, null, RoutineActionSuspend(this, null, 2), 3,
        )
    }

    override fun isOnline(): Boolean {
        return connectivity.canAddWorkout()
    }

    fun onRetry() {
        val ug = uiState.d() as WorkoutState?
        if (ug != null) {
            val a = ug.workout
            if (a != null) {
                CoroutineLauncher.launch(
                    ul8.a(this),
                    null, null, SocialLoginCoroutine(this, a, null, 1), 3,
                )
            }
        }
    }

    suspend fun performAction(yx: Workout, v: Boolean) {
        try {
            if (v) {
                // Throws NullPointerException when no workout is in progress; the Exception catch
                // reports that as UNSUPPORTED.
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
            resultChannel.send(ActionResult.Success)
        } catch (e: CancellationException) {
            throw e
        } catch (wrapper: ErrorWrapper) {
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

    companion object {
        @JvmStatic
        fun publishState(yg: ExerciseActionsViewModel, s: String, lg: ExpandedWorkoutType) {
            val yx = LazyHolder.findWorkout(yg.repository, s)
            val md = yg.realmProvider as StateHolder
            val user = md.getUser()
            val h = yg.uiState
            // State is still published when no workout is found, just without a score.
            if (yx != null) {
                yx.cachedScore = yg.sessionFormatter.computeScore(yx.startDate)
            }
            // Only INCLUDE_ACTIONS sets the flag.
            val isFetch = lg == ExpandedWorkoutType.INCLUDE_ACTIONS
            h.k(WorkoutState(yx, user, isFetch, false))
        }
    }
}
