/*
 * Continuation for AccountRemoteSource.fetchUserSettings. On resume it stores the result and calls
 * that method again with itself. Setting the sign bit of label tells the method it is being
 * resumed rather than started fresh.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchUserSettingsContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final AccountRemoteSource owner;

    public FetchUserSettingsContinuation(AccountRemoteSource accountRemoteSource, Continuation completion) {
        super(completion);
        this.owner = accountRemoteSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchUserSettings(null, this);
    }
}
