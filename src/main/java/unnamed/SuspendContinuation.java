/*
 * Continuation state for HttpImageFetcher.fetch. It keeps two source handles, the resumed result
 * and a label across suspension, and it resumes by calling fetch again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {
    public SourceHandle savedFirst;
    public SourceHandle savedSecond;
    public Object result;
    public int label;
    public final HttpImageFetcher owner;

    public SuspendContinuation(HttpImageFetcher httpImageFetcher, Continuation continuation) {
        super(continuation);
        this.owner = httpImageFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label, so fetch can tell a resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(this);
    }
}
