/*
 * Wraps a stored function as a callback: dispatch forwards each event to callback, shouldDismiss
 * reports enabled, and isBusy always returns false.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ListenerAdapter extends ModifierNode implements ToggleableCallback {

    public Function1 callback;
    public boolean enabled;

    @Override
    public final boolean isBusy() {
        return false;
    }
    @Override
    public final void dispatch(ChartRenderer event) {
        // callback must be assigned before the first dispatch, or this throws.
        this.callback.invoke(event);
    }
    @Override
    public final boolean shouldDismiss() {
        return this.enabled;
    }
}
