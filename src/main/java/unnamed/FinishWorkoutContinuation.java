/*
 * A coroutine body for a FinishWorkoutActivity with two roles chosen by mode. Mode 0 reacts to a
 * FinishWorkoutEvent, and mode 1 launches two FinishWorkoutCollector coroutines in a given scope.
 * invoke builds a fresh copy through create, which stores the first argument in result, and then
 * runs invokeSuspend on that copy. The argument is therefore set before the body reads it.
 */
package unnamed;

import io.sydarix.strong.ui.log_workout.finish_workout.FinishWorkoutActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class FinishWorkoutContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the event in mode 0 or to the CoroutineScope in mode 1, and read back in
     * invokeSuspend.
     */
    public Object result;

    public final FinishWorkoutActivity activity;

    public final byte mode;

    public FinishWorkoutContinuation(FinishWorkoutActivity activity, Continuation continuation, byte mode) {
        super(2, continuation);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any mode other than 0 yields a mode 1 copy, matching the default branches of invoke and
        // invokeSuspend.
        switch(mode) {
            case 0:
                FinishWorkoutContinuation eventContinuation = new FinishWorkoutContinuation(this.activity, continuation, (byte)0);
                eventContinuation.result = obj;
                return eventContinuation;
            default:
                FinishWorkoutContinuation scopeContinuation = new FinishWorkoutContinuation(this.activity, continuation, (byte)1);
                scopeContinuation.result = obj;
                return scopeContinuation;
        }
    }

    @Override
    public final Object invoke(final Object obj0, final Object obj1) {
        switch(mode) {
            case 0:
                return ((FinishWorkoutContinuation)this.create((FinishWorkoutEvent)obj0, ((Continuation)obj1))).invokeSuspend(Unit.INSTANCE);
            default:
                return ((FinishWorkoutContinuation)this.create((CoroutineScope)obj0, ((Continuation)obj1))).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        switch(mode) {
            case 0:
                FinishWorkoutEvent event = (FinishWorkoutEvent)this.result;
                // throwOnFailure rethrows if the coroutine was resumed with a failed Result, so no
                // work happens in that case.
                ResultKt.throwOnFailure(obj);
                FinishWorkoutActivity finishWorkoutActivity = this.activity;
                // Only CLOSE is handled: it sets result code 0 and finishes the activity. Any
                // other event goes to DispatchFunction2.throwNoWhenBranchMatched.
                if(Intrinsics.areEqual(event, FinishWorkoutEvent.CLOSE)) {
                    finishWorkoutActivity.setResult(0);
                    finishWorkoutActivity.finish();
                    return Unit.INSTANCE;
                }

                DispatchFunction2.throwNoWhenBranchMatched();
                return null;
            default:
                CoroutineScope scope = (CoroutineScope)this.result;
                ResultKt.throwOnFailure(obj);
                FinishWorkoutActivity scopeActivity = this.activity;
                // The two launches differ only in the collector's mode byte, 0 and then 1, and
                // share the same activity and scope.
                CoroutineLauncher.launch(scope, null, null, new FinishWorkoutCollector(scopeActivity, null, (byte)0), 3);
                CoroutineLauncher.launch(scope, null, null, new FinishWorkoutCollector(scopeActivity, null, (byte)1), 3);
                return Unit.INSTANCE;
        }
    }
}
