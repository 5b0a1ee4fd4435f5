/*
 * Adapts an fk to the ty3 key-event interface by passing each event to the delegate's f and
 * returning its result.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventForwarder implements ty3 {

    public final fk delegate;

    public KeyEventForwarder(fk callback) {
        this.delegate = callback;
    }

    @Override
    public final boolean c(KeyEvent event) {
        return this.delegate.f(event);
    }
}
