/*
 * Adapts a MutableValueHolder into a callback: invoking it stores the value in the holder and
 * returns Unit, and both getReference and getOwner return that same holder.
 */
package unnamed;

import kotlin.Unit;

public final class MutableStateAdapter extends AbstractStateDelegate implements StateCallback {
    public final MutableValueHolder state;

    public MutableStateAdapter(MutableValueHolder state) {
        this.state = state;
    }

    @Override
    public final ScopedProvider getReference() {
        return this.state;
    }

    @Override
    public final Object invoke(Object value) {
        this.state.set(value);
        return Unit.INSTANCE;
    }

    @Override
    public final StateSource getOwner() {
        return this.state;
    }
}
