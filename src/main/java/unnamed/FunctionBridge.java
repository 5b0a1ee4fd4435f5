/*
 * Adapts a three-argument function call to its owner. Both owner getters return the same object.
 * invoke forwards the arguments to the bridge held in the owner's bound function value, then
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class FunctionBridge extends BridgeFunction implements Function3 {
    public final FunctionOwner owner;

    public FunctionBridge(FunctionOwner owner) {
        this.owner = owner;
    }

    @Override
    public final CallableBase getFunctionBase() {
        return this.owner;
    }

    @Override
    public final ScopedProvider getOwnerRef() {
        return this.owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((FunctionBridge) this.owner.boundFunction.getValue()).call(obj, obj2, obj3);
        return Unit.INSTANCE;
    }
}
