/*
 * Keeps collect's state between suspensions; invokeSuspend stores the result, sets label's sign
 * bit and re-enters SuspendFunctions.collect with this object as continuation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class SuspendStateMachine extends BaseContinuation {
    public SuspendStateMachine(Continuation completion) {
        super(completion);
    }

    public SuspendOwner owner;
    public List entries;
    public ArrayList items;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return SuspendFunctions.collect(null, this);
    }
}
