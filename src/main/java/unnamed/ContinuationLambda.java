/*
 * A two-argument suspend lambda that answers a yes/no question about its first argument. Kind 0
 * asks whether a RunState is ShutDown, and kind 1 asks whether a ShareCommand is anything other
 * than START. invoke builds a fresh instance holding the argument in L$0 and runs invokeSuspend at
 * once. create builds the same instance without running it. invokeSuspend has no suspension point,
 * so each run finishes within one call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContinuationLambda extends SuspendBlock implements Function2 {
    /**
     * Holds the captured argument; it is set right after construction and read only by
     * invokeSuspend.
     */
    public Object L$0;
    public final byte kind;

    public ContinuationLambda(int i, ContinuationRef continuation, byte b) {
        super(i, continuation);
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                RunState runState = (RunState) obj;
                ContinuationRef continuation = (ContinuationRef) obj2;
                // Working on a new instance means invoke never changes this object's own L$0.
                ContinuationLambda continuationLambda = new ContinuationLambda(2, continuation, (byte) 0);
                continuationLambda.L$0 = runState;
                return continuationLambda.invokeSuspend(Unit.INSTANCE);
            default:
                ShareCommand sharingCommand = (ShareCommand) obj;
                ContinuationRef continuation2 = (ContinuationRef) obj2;
                ContinuationLambda continuationLambda2 = new ContinuationLambda(2, continuation2, (byte) 1);
                continuationLambda2.L$0 = sharingCommand;
                return continuationLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final ContinuationRef create(ContinuationRef continuation, Object obj) {
        switch (this.kind) {
            case 0:
                ContinuationLambda continuationLambda = new ContinuationLambda(2, continuation, (byte) 0);
                continuationLambda.L$0 = obj;
                return continuationLambda;
            default:
                ContinuationLambda continuationLambda2 = new ContinuationLambda(2, continuation, (byte) 1);
                continuationLambda2.L$0 = obj;
                return continuationLambda2;
        }
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        boolean z2 = true;
        switch (this.kind) {
            case 0:
                // p0 goes through throwIfFailure before the state is checked.
                MiscUtilKt.throwIfFailure(p0);
                // Returns boxed true for ShutDown; any other state, including null, ends as
                // Boolean.valueOf(false).
                if (((RunState) this.L$0) == RunState.ShutDown) {
                    return true;
                }
                z2 = false;
                break;
            default:
                ShareCommand sharingCommand = (ShareCommand) this.L$0;
                MiscUtilKt.throwIfFailure(p0);
                // Any value other than START, including null, yields true.
                if (sharingCommand != ShareCommand.START) {
                    return true;
                }
                z2 = false;
                break;
        }
        return Boolean.valueOf(z2);
    }
}
