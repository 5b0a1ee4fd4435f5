/*
 * Holds suspension state for ProgressSaver.process: the last result and a label. Both are passed
 * back into process each time the coroutine resumes.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation12 extends ContinuationImpl {
    public Object result;
    public final ProgressSaver saver;
    public int label;

    public SuspendContinuation12(ProgressSaver progressSaver, Continuation continuation) {
        super(continuation);
        this.saver = progressSaver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        return resume(obj);
    }

    public final Object resume(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks the continuation as resumed before process runs again
        // with it.
        this.label |= Integer.MIN_VALUE;
        return this.saver.process(this);
    }
}
