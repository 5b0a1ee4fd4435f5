/*
 * Acts as both a coroutine context element and its own key, and the kind byte picks which key it
 * reports. Kind 0 reports the shared KEY; any other kind reports itself, so INSTANCE (kind 1) is
 * keyed by its own identity. get, fold, minusKey and plus behave the same for every kind: they
 * delegate to the standard Element default implementations or apply the fold operation to this
 * single element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextElement implements CoroutineContext.Element, CoroutineContext.Key {
    public static final EmptyKey KEY = new EmptyKey((byte) 10, false);
    public static final ContextElement INSTANCE;
    public final byte kind;

    public ContextElement(byte kind) {
        this.kind = kind;
    }

    static {
        INSTANCE = new ContextElement((byte) 1);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        switch (this.kind) {
            case 0:
            default:
                return CoroutineContext.Element.DefaultImpls.get(this, key);
        }
    }

    @Override
    public final CoroutineContext.Key getKey() {
        switch (this.kind) {
            case 0:
                break;
            default:
                return this;
        }
        return KEY;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        switch (this.kind) {
            case 0:
            default:
                // A single element folds with one call of the operation on the accumulator and
                // itself.
                return operation.invoke(initial, this);
        }
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        switch (this.kind) {
            case 0:
            default:
                return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
        }
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        switch (this.kind) {
            case 0:
            default:
                return CoroutineContext.Element.DefaultImpls.plus(this, context);
        }
    }
}
