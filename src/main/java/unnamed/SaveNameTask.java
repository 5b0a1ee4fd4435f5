/*
 * Writes a new custom name onto the stored record of a FinishWorkoutViewModel's workout. invoke
 * takes the workout from the view model and finds its record in the local store by id. It then
 * sets the name and the last-changed time in a write transaction. With no workout or no matching
 * record, nothing is written.
 */
package unnamed;

import io.sydarix.data.workouts.WorkoutRealm;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * A coroutine block in FinishWorkoutViewModel's scope; kind 5 (UiActionDispatcher 9) saves name as
 * the finished workout's name, after which the screen shows "workout saved".
 */
public final class SaveNameTask implements Function2 {
    public final FinishWorkoutViewModel viewModel;
    public final String name;
    public final Continuation continuation;
    public final byte kind;

    public SaveNameTask(FinishWorkoutViewModel viewModel, String name, Continuation continuation, byte kind) {
        this.viewModel = viewModel;
        this.name = name;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Workout workout = this.viewModel.workout;
        // With no workout loaded there is nothing to rename.
        if (workout == null) {
            return Unit.INSTANCE;
        }
        LocalStore store = this.viewModel.realm;
        // $0 binds to workout.id, and first().find() yields the first match or null.
        WorkoutRealm realm = (WorkoutRealm) store.query(Reflection.getOrCreateKotlinClass(WorkoutRealm.class), "id == $0",
                new Object[] {workout.id}).first().find();
        if (realm != null) {
            store.write(tx -> {
                // The record read outside the write is fetched again inside it before it is
                // changed; null means it is gone by then.
                WorkoutRealm latest = (WorkoutRealm) ((LocalStore) tx).findLatest(realm);
                if (latest != null) {
                    latest.setCustomName(this.name);
                    latest.updateLastChanged();
                }
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }
}
