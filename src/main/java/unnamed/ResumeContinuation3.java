/*
 * Holds the suspended state of a DataLoader.load call: the last result, a resume label and fields
 * for saved values. On resume it stores the new result, marks the label, and calls load again with
 * itself as the continuation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public byte savedFlag;
    public int savedIndex;
    public List savedList;
    public ArrayList savedItems;
    public ArrayList savedResults;
    public final DataLoader owner;

    public ResumeContinuation3(DataLoader loader, Continuation continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // 0 is passed as the first argument on every resume, and this continuation is passed along
        // with it.
        return this.owner.load(0, this);
    }
}
