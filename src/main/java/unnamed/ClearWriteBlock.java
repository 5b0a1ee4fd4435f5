/*
 * Casts its argument to LocalStore and clears three classes with TRUEPREDICATE queries, which
 * match every object; kind is kept but not read here.
 */
package unnamed;

import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.SetGroupRealm;
import io.sydarix.data.workouts.WorkoutRealm;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/** Deletes every stored workout, set group and cell set (run by LocalStore.write). */
public final class ClearWriteBlock implements Function1 {
    public final byte kind;

    public ClearWriteBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object realm) {
        // The argument must be a LocalStore; anything else throws ClassCastException before any
        // delete.
        LocalStore store = (LocalStore) realm;
        store.delete(store.query(Reflection.getOrCreateKotlinClass(CellSetRealm.class), "TRUEPREDICATE"));
        store.delete(store.query(Reflection.getOrCreateKotlinClass(SetGroupRealm.class), "TRUEPREDICATE"));
        store.delete(store.query(Reflection.getOrCreateKotlinClass(WorkoutRealm.class), "TRUEPREDICATE"));
        return null;
    }
}
