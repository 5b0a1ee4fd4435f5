// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A recomposer's failure lock, its failure cause and its state flow. */
public class RecomposeLoop {
    public final Object failureCoordinator = new Object();
    public Throwable failureCause;
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(null);
}
