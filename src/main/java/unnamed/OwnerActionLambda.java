/*
 * A two-argument coroutine lambda whose kind picks an action on a LogWorkoutViewModel. Kind 0
 * refreshes the model. Kinds 1 and 2 update the rest-timer notification and then ask the sync
 * manager to schedule the timer. invoke makes a fresh instance through create with the given
 * continuation and runs its body at once. Each body returns Unit after plain calls, so one call
 * finishes the whole action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class OwnerActionLambda extends SuspendLambdaBase implements Function2 {
    public final byte kind;
    public final LogWorkoutViewModel owner;

    public OwnerActionLambda(LogWorkoutViewModel owner, Continuation continuation, byte kind) {
        // Arity 2 matches the two arguments invoke takes.
        super(2, continuation);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        // The copy keeps owner and kind; the value argument is not stored.
        switch (this.kind) {
            case 0:
                return new OwnerActionLambda(this.owner, continuation, (byte) 0);
            case 1:
                return new OwnerActionLambda(this.owner, continuation, (byte) 1);
            default:
                return new OwnerActionLambda(this.owner, continuation, (byte) 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                // throwOnFailure rethrows a failed result before the action runs.
                kotlin.ResultKt.throwOnFailure(result);
                this.owner.refresh();
                return Unit.INSTANCE;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                RestTimerNotifier.updateNotification(this.owner.notificationHelper);
                this.owner.syncManager.scheduleTimer();
                return Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(result);
                RestTimerNotifier.updateNotification(this.owner.notificationHelper);
                this.owner.syncManager.scheduleTimer();
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects a Boolean first argument; unboxing throws on null, and the value
                // is otherwise unused.
                Boolean soundSaveEnabled = (Boolean) first;
                soundSaveEnabled.booleanValue();
                Continuation continuation = (Continuation) second;
                return ((OwnerActionLambda) this.create(continuation, soundSaveEnabled)).invokeSuspend(Unit.INSTANCE);
            case 1:
                // Kinds 1 and 2 cast the first argument to CoroutineScope, so another type throws
                // ClassCastException.
                return ((OwnerActionLambda) this.create((Continuation) second, (CoroutineScope) first)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((OwnerActionLambda) this.create((Continuation) second, (CoroutineScope) first)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
