/*
 * Acts as a single-entry context that carries one key. Folding passes the element itself to the
 * operation once. Lookup, combining and key removal are delegated to ViewModelFactory helpers with
 * this element.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class AbstractContextElement implements g71 {
    public final h71 key;

    @Override
    public final h71 getKey() {
        return this.key;
    }

    @Override
    public final Object o0(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    public AbstractContextElement(h71 key) {
        super();
        this.key = key;
    }

    @Override
    public g71 m0(h71 key) {
        return ViewModelFactory.get(this, key);
    }

    @Override
    public final i71 i0(i71 context) {
        return ViewModelFactory.plus(this, context);
    }

    @Override
    public i71 E(h71 key) {
        return ViewModelFactory.minusKey(this, key);
    }
}
