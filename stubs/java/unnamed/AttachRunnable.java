// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

import androidx.lifecycle.Lifecycle;

/** Registers the holder on the lifecycle from the view's thread. */
public class AttachRunnable implements Runnable {
    private final ComposeHolder holder;
    private final Lifecycle lifecycle;

    public AttachRunnable(ComposeHolder holder, Lifecycle lifecycle, byte kind) {
        this.holder = holder;
        this.lifecycle = lifecycle;
    }

    @Override
    public void run() {
        holder.registry = lifecycle;
        lifecycle.addObserver(holder);
    }
}
