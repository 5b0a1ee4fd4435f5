/*
 * Holds a cell-set screen's state as a read-only state flow, starting from InitialState(null,
 * null, "", null), plus an event stream, alongside the injected sources.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.ViewModel

internal class CellSetViewModel(
    private val repository: ComponentHolder3,
    private val dataSource: kw8,
    private val converter: UserRepository,
    private val resultsCache: WorkoutRepository,
    private val sync: ExerciseMeasurementRepository,
    private val clock: TypedWrapper,
    private val logger: Logger,
) : ViewModel() {

    private var observer: ArchiveStatus? = null
    private var job: Workout? = null
    private val state = MutableStateFlow(InitialState(null, null, "", null))
    private val events = BaseClientBuilder.create(0, 7, null)

    /**
     * Callers only read state; this class alone updates it through the mutable flow.
     */
    internal val stateFlow = state.asStateFlow()
    /**
     * Events reach callers only through gp0, never as the raw events object.
     */
    internal val eventFlow = gp0(events)
}
