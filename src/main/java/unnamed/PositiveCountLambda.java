/*
 * Suspend lambda of arity 2 that takes an int and a continuation and yields whether the int is
 * above zero. invoke builds a fresh instance through create, storing the int in count, and then
 * runs invokeSuspend with Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class PositiveCountLambda extends SuspendLambdaBase implements Function2 {
    public int count;

    public PositiveCountLambda(int arity, SuspendContinuation completion) {
        super(arity, completion);
    }

    @Override
    public final SuspendContinuation create(SuspendContinuation completion, Object value) {
        PositiveCountLambda lambda = new PositiveCountLambda(2, completion);
        lambda.count = ((Number)value).intValue();
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int count = this.count;
        // The incoming result goes through Checks.throwIfFailure before the answer is returned.
        Checks.throwIfFailure(result);
        // A count of 3 gives true; 0 or any negative count gives false.
        return count > 0;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int value = ((Number) first).intValue();
        return ((PositiveCountLambda) create((SuspendContinuation) second, value)).invokeSuspend(Unit.INSTANCE);
    }
}
