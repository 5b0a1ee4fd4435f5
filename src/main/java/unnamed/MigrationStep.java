package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A per-object step of a schema migration (old object, new object): kind 9 runs over the old
 * Workouts (schemas 43/44), kind 10 over CellSets (before schema 67).
 */
public final class MigrationStep implements Function2 {
    public final byte kind;

    public MigrationStep(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object oldObject, Object newObject) {
        // No caller shows what either step changes on the object, so nothing is written.
        return Unit.INSTANCE;
    }
}
