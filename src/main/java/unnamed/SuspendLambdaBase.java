package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Base of the suspend lambdas written as state machines: invoke calls create(completion, value)
 * and then invokeSuspend(Unit); resumes go through SuspendLambdaCore.
 */
public abstract class SuspendLambdaBase extends SuspendLambdaCore {
    public SuspendLambdaBase(int arity, Continuation completion) {
        super(arity, completion);
    }

    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Continuation, Object) has not been overridden");
    }
}
