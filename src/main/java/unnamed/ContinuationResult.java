/*
 * Holds the suspended state of WorkoutCacheSync.findEarliestDirtyDate. On resume it stores the
 * result and calls that method again, passing itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationResult extends ContinuationImpl {
    public final WorkoutCacheSync cache;

    public ContinuationResult(WorkoutCacheSync sync, Continuation continuation) {
        super(continuation);
        this.cache = sync;
    }

    public Object result;
    public Date date;
    public ArrayList list;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, the usual Kotlin flag that this continuation is being resumed rather
        // than created fresh.
        this.label |= Integer.MIN_VALUE;
        return this.cache.findEarliestDirtyDate(this);
    }
}
