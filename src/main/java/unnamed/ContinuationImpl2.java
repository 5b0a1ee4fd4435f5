/*
 * Coroutine continuation that keeps its owner's intermediate values in public fields. When
 * resumed, it records the input and re-enters the owner's b method with null arguments and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationImpl2 extends ContinuationImpl {
    public int labelBits;
    public Object result;
    public Object savedValue;
    public String tag;
    public d65 state;
    public Object input;
    public final i33 owner;

    public ContinuationImpl2(i33 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        this.labelBits |= Integer.MIN_VALUE;
        // Whatever owner.b returns becomes this step's result.
        return owner.b(null, null, null, this);
    }
}
