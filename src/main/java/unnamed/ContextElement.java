package unnamed;

import kotlin.jvm.functions.Function2;

public final class ContextElement implements ContextEntry, ContextKey {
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
    public final ContextEntry get(ContextKey key) {
        switch (this.kind) {
            case 0:
            default:
                return ContextElements.get(this, key);
        }
    }

    @Override
    public final ContextKey getKey() {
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
                return operation.invoke(initial, this);
        }
    }

    @Override
    public final ExecutionContext minusKey(ContextKey key) {
        switch (this.kind) {
            case 0:
            default:
                return ContextElements.minusKey(this, key);
        }
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        switch (this.kind) {
            case 0:
            default:
                return ContextElements.plus(this, context);
        }
    }
}
