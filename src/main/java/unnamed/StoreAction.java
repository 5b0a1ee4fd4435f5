package unnamed;

import io.sydarix.data.workouts.WorkoutRealm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Write blocks run in a store transaction (the store is the argument), by kind: 5 deletes the
 * stored object given (the workout record looked up before), 17 deletes the workout or template
 * with the given id, 26 deletes the workout in progress (the main screen's discard).
 */
public final class StoreAction implements Function1<Object, Object> {
    public final Object target;
    public final Object owner;
    public final byte kind;

    public StoreAction(Object target, Object owner, byte kind) {
        this.target = target;
        this.owner = owner;
        this.kind = kind;
    }

    public StoreAction(Object target, byte kind) {
        this(target, null, kind);
    }

    public StoreAction(byte kind) {
        this(null, null, kind);
    }

    @Override
    public Object invoke(Object store) {
        LocalStore local = (LocalStore) store;
        switch (kind) {
            case 5:
                local.delete(target);
                return Unit.INSTANCE;
            case 17:
                local.delete(local.query(KotlinReflection.factory.kotlinClass(WorkoutRealm.class), "id == $0", target));
                return Unit.INSTANCE;
            case 26:
                local.delete(local.query(KotlinReflection.factory.kotlinClass(WorkoutRealm.class), "inProgress == $0 AND logType == $1", Boolean.TRUE, "WORKOUT"));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("StoreAction kind " + kind);
        }
    }
}
