/*
 * Single-method callback taking a flow collector and a continuation, returning a result object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface Callback {
    Object onResult(FlowCollector collector, Continuation completion);
}
