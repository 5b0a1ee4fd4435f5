/*
 * Lazily produces a callback object chosen by kind. Kind 0 builds a BackCallback, registers it in
 * the owner's dispatcher registry and returns it. Every other kind returns a new CallbackWrapper
 * around a DismissCallback for the owner. Each invoke makes a fresh object.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FunctionFactory implements Function0 {
    public final byte kind;
    public final CallbackOwner owner;

    public FunctionFactory(CallbackOwner owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte kind = this.kind;
        CallbackOwner owner = this.owner;
        switch (kind) {
            case 0: {
                BackCallback backCallback = new BackCallback();
                owner.getDispatcherHolder().getDispatcher().registry.register(backCallback);
                return backCallback;
            }
            default:
                return new CallbackWrapper(new DismissCallback(owner, (byte) 16));
        }
    }
}
