/*
 * Wraps an upstream flow so that each downstream collector is first wrapped in a
 * SelectionFlowCollector built from trigger, enabled and onChanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FilteredFlow implements Callback {
    public final boolean enabled;
    public final Function1 onChanged;
    public final Payload3 trigger;
    public final Callback upstream;

    public FilteredFlow(Callback callback, Payload3 payload3, boolean z, Function1 function1) {
        this.upstream = callback;
        this.trigger = payload3;
        this.enabled = z;
        this.onChanged = function1;
    }

    public final Object onResult(FlowCollector2 flowCollector2, Continuation continuation) {
        Object onResult = this.upstream.onResult(new SelectionFlowCollector(flowCollector2, this.trigger, this.enabled, this.onChanged), continuation);
        // The suspension marker passes through unchanged so the caller suspends; any other result
        // collapses to Unit.
        return onResult == CoroutineSingletons.COROUTINE_SUSPENDED ? onResult : Unit.INSTANCE;
    }
}
