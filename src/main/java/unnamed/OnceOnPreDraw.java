/*
 * Pre-draw listener that waits until host.b() gives a non-null value, then detaches itself and
 * passes that value to callback once.
 */
package unnamed;

import android.view.ViewTreeObserver;

/**
 * One time on 'preDraw' callback listener.
 */
public final class OnceOnPreDraw implements ViewTreeObserver.OnPreDrawListener {
    public boolean drawn;
    public final gb6 host;
    public final ViewTreeObserver treeObserver;
    public final ij0 callback;

    public OnceOnPreDraw(gb6 host, ViewTreeObserver treeObserver, ij0 callback) {
        this.host = host;
        this.treeObserver = treeObserver;
        this.callback = callback;
    }

    @Override
    public final boolean onPreDraw() {
        jb7 size = this.host.b();
        if (size == null) {
            return true;
        }

        // remove on pre draw listener
        if (this.treeObserver.isAlive()) {
            // A dead observer cannot remove listeners, so removal falls back to the current
            // observer from host.b.
            this.treeObserver.removeOnPreDrawListener(this);
        } else {
            this.host.b.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        // The drawn flag limits the callback to one run, even if another pre-draw arrives first.
        if (!this.drawn) {
            this.drawn = true;
            this.callback.j(size);
        }

        // Always returns true, so the pending frame is never cancelled.
        return true;
    }
}
