/*
 * Keeps the state of TokenRefreshWorker.doWork across suspensions: a saved string and three saved
 * ints, the last result and a label. invokeSuspend stores the result, sets the top bit of label
 * and calls doWork again with this continuation.
 */
package unnamed;

import io.sydarix.strong.sync.TokenRefreshWorker;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class TokenRefreshContinuation extends ContinuationImpl {
    public int label;
    public String savedString;
    public int savedFirst;
    public int savedSecond;
    public int savedThird;
    public Object result;
    public final TokenRefreshWorker worker;

    public TokenRefreshContinuation(TokenRefreshWorker tokenRefreshWorker, Continuation continuation2) {
        super(continuation2);
        this.worker = tokenRefreshWorker;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
