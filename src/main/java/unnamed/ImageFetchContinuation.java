/*
 * Suspension state for HttpImageFetcher.fetch: it records the value a resumed coroutine delivers,
 * then calls fetch again with itself as the continuation and null as the first argument.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ImageFetchContinuation extends ContinuationImpl {
    public final HttpImageFetcher owner;

    public Object result;
    public int label;
    public Buffer2 outcome;

    public ImageFetchContinuation(HttpImageFetcher httpImageFetcher, Continuation continuation) {
        super(continuation);
        this.owner = httpImageFetcher;

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        return g(obj);
    }

    public final Object g(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit leaves the lower 31 bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        return owner.fetch(null, this);
    }
}
