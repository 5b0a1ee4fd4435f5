/*
 * Forwards each cell callback to a listener held in a shared atomic reference, reading it at call
 * time so the target can be set after this object is built.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredCellListener extends CellListener {
    public final AtomicReference listenerRef;

    public DeferredCellListener(AtomicReference listenerRef) {
        this.listenerRef = listenerRef;
    }

    @Override
    public final void onCell(Object cell, TypedHolder hint) {
        CellListener listener = (CellListener) listenerRef.get();
        if (listener != null) {
            listener.onCell(cell, hint);
            return;
        }
        // Reached only while the reference is still empty, so the call fails instead of silently
        // dropping the cell.
        Failures.throwIllegalState("Operation cannot be started before fragment is in created state");
    }
}
