// Stand-in for R8-renamed internals of an image-loading library the dead case came from (not served under this name): only the shape its callers use.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The block a loader runs for one request. */
public class ScheduledBlock implements Function2<Object, Object, Object> {
    public ScheduledBlock(WorkScheduler scheduler, ResultSink sink, Continuation<?> completion, int kind) {
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        throw new UnsupportedOperationException("image-loading library internal");
    }
}
