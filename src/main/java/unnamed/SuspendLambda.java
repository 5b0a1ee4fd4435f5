package unnamed;

import kotlin.coroutines.Continuation;

/** A suspend lambda with a receiver or argument; see SuspendLambdaBase. */
public abstract class SuspendLambda extends SuspendLambdaBase {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
