/*
 * A zero-argument function that returns the held ValueHolder; both branches on kind return the
 * same object.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final ValueHolder value;
    public final byte kind;

    public ValueSupplier(ValueHolder holder, byte kind) {
        this.kind = kind;
        this.value = holder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                return this.value;
            default:
                return this.value;
        }
    }
}
