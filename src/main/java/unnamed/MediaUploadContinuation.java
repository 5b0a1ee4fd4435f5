/*
 * Continuation frame for MediaUploadWorker.doWork. On resume it stores the result, marks label,
 * and calls doWork again with itself as the continuation.
 */
package unnamed;

import io.sydarix.strong.media.MediaUploadWorker;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class MediaUploadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MediaUploadWorker worker;

    public MediaUploadContinuation(MediaUploadWorker worker, Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // The sign bit flags this frame as resumed, while the low bits keep the saved label.
        this.label = i | Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}
