// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** Dismisses by telling its callback. */
public class DismissAction implements Runnable {
    public final DismissCallback2 callback;

    public DismissAction(DismissCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onDismiss();
    }
}
