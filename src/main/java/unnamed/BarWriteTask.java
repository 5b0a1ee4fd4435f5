package unnamed;

import io.sydarix.data.bars.BarRealm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A store write for a bar, run by LocalStore.execute with the store as its argument. Kind 1 (the
 * bar dialog's save) stores the bar as a BarRealm with its id, name and both weights.
 */
public final class BarWriteTask implements Function1<Object, Object> {
    public final Bar bar;
    public final byte kind;

    public BarWriteTask(Bar bar, byte kind) {
        this.bar = bar;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object store) {
        BarRealm realmBar = new BarRealm();
        realmBar.setId(this.bar.id);
        realmBar.setName(this.bar.name);
        realmBar.setKilograms(this.bar.kilograms);
        realmBar.setPounds(this.bar.pounds);
        LocalStore.insert((LocalStore) store, realmBar);
        return Unit.INSTANCE;
    }
}
