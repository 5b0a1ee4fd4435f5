/*
 * Runs a suspending two-argument block as a coroutine body. invoke makes a fresh copy bound to the
 * new completion and starts it; invokeSuspend then calls block with value and this coroutine as
 * its continuation.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The coroutine a launch runs: it calls the suspending block with value (the launching scope is not passed on). */
public final class LaunchBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 block;
    public final Object value;
    public final byte kind;
    private int label;

    public LaunchBlock(Function2 block, Object value, Continuation completion, byte kind) {
        super(2, completion);
        this.block = block;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object scope, Continuation completion) {
        return new LaunchBlock(this.block, this.value, completion, this.kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A resume with a failure throws here before the block runs or finishes.
        ResultKt.throwOnFailure(result);
        // On the first entry label is 0. After a suspension it is 1, so the block is not rerun and
        // the coroutine completes with Unit, dropping the block's result.
        if (this.label == 0) {
            this.label = 1;
            Object returned = this.block.invoke(this.value, this);
            if (returned == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return returned;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((LaunchBlock) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
