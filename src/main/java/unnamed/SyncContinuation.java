package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Continuation for SyncService.sync. Its fields carry state across suspension.
 */
public final class SyncContinuation extends Continuation2 {
    public int state;
    public SyncService source;
    public String token;
    public Function1 callback;
    public SyncEntry item;
    public Object result;
    public final SyncService owner;

    public SyncContinuation(SyncService owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        state |= Integer.MIN_VALUE;
        // On resume both leading arguments are null, and the state travels in this object.
        return owner.sync(null, null, this);
    }
}
