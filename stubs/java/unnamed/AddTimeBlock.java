// Stand-in for R8-renamed internals of androidx.glance (session timeouts) (not served under this name): only the shape its callers use.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The block launched after time is added. */
public class AddTimeBlock implements Function2 {
    public final TimeoutCallback callback;
    public final Continuation continuation;
    public final byte kind;

    public AddTimeBlock(TimeoutCallback callback, Continuation continuation, byte kind) {
        this.callback = callback;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("androidx.glance internal");
    }
}
