package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine block launched in LogWorkoutViewModel's scope (ReceiverInvoker 11 builds kind 2).
 */
public final class PresenterJob implements Function2 {
    public final LogWorkoutViewModel viewModel;
    public final Continuation continuation;
    public final byte kind;

    public PresenterJob(LogWorkoutViewModel viewModel, Continuation continuation, byte kind) {
        this.viewModel = viewModel;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Nothing in the code shows what kind 2 runs, so the block completes at once.
        return Unit.INSTANCE;
    }
}
