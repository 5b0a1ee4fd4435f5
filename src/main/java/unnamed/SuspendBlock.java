package unnamed;

import kotlin.coroutines.Continuation;

/** A suspend block; see SuspendLambdaBase. */
public abstract class SuspendBlock extends SuspendLambdaBase {
    public SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }
}
