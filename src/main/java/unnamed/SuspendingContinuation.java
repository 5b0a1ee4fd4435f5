/*
 * Carries the state of a suspended ChangesSyncer.readBodyFatChanges call between suspensions.
 * Resuming re-enters that method with this object.
 */
package unnamed;

import java.time.Instant;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendingContinuation extends ContinuationImpl {
    public ValueHolder3 firstStorage;
    public ValueHolder3 secondStorage;
    public Session session;
    public Instant timestamp;
    public final ChangesSyncer owner;
    public ChangesSyncer syncer;
    public Object value;
    public Object result;
    public int label;
    public int state;
    public SuspendingContinuation(ChangesSyncer changesSyncer, Continuation continuation) {
        super(continuation);
        this.owner = changesSyncer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of state is set before re-entry, so the call can be told apart from a first
        // call that has no saved state.
        this.state |= 0x8000_0000;
        return this.owner.readBodyFatChanges(this);
    }

}
