package unnamed

import kotlin.coroutines.Continuation
import io.sydarix.data.exercises.ExerciseRealm
import kotlinx.coroutines.CoroutineScope

/** StateViewModel's startup job (a suspend block on the view model's scope). */
class StateViewModelLaunchLambda(
    private val viewModel: StateViewModel,
    private val completion: Continuation<*>?,
    private val kind: Int
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {

    // The archived screen's list: the hidden exercises (ArchivedMeasurementsActivity sorts them by name).
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        val hidden = viewModel.exerciseRepository.realm.query(ExerciseRealm::class, "cachedName != nil AND isHidden == \$0", true).findAll() as Iterable<*>
        viewModel.liveStateView.postValue(StateViewModel.ListState(hidden.map { AppUtils2.toExercise(it as ExerciseRealm) }))
        return Unit
    }
}
