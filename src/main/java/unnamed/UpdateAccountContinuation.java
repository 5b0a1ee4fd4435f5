/*
 * Continuation that holds the suspended state of its owner's updateAccount call. On resume it
 * stores the result, sets the sign bit of label, and calls updateAccount again with itself, so
 * that call can continue from the saved state.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UpdateAccountContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountRemoteSource owner;

    public UpdateAccountContinuation(AccountRemoteSource accountRemoteSource, Continuation continuation2) {
        super(continuation2);
        this.owner = accountRemoteSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateAccount(null, null, null, 0L, null, this);
    }
}
