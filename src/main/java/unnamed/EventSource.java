package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * A source local listeners register with (UiActionDispatcher 14). SuspendLambdaTask 15/16 emit
 * (event, label) pairs to its selection and action events.
 */
public class EventSource {
    public final MutableSharedFlow<Object> selectionEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final MutableSharedFlow<Object> actionEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
}
