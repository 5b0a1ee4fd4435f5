/*
 * Bridges an Android CancellationSignal to a coroutine: when the signal is cancelled, onCancel
 * cancels the wrapped continuation with a null cause.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancelListenerAdapter implements CancellationSignal.OnCancelListener {
    public final kotlinx.coroutines.CancellableContinuation callback;

    public CancelListenerAdapter(kotlinx.coroutines.CancellableContinuation callback) {
        this.callback = callback;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        this.callback.cancel(null);
    }
}
