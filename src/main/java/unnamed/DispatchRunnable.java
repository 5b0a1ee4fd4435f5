/*
 * Runnable that forwards a stored timestamp and flag to a dispatch callback, using kind to choose
 * which chain of casts leads from the target to that callback.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final byte kind; // 0: target is a TaggedHolder, otherwise a wr0
    public final DispatchTarget target;
    public final long timestamp;
    public final boolean flag;

    public DispatchRunnable(DispatchTarget target, long timestamp, boolean flag, byte kind) {
        this.kind = kind;
        this.target = target;
        this.timestamp = timestamp;
        this.flag = flag;
    }

    @Override
    public final void run() {
        byte k = this.kind;
        boolean flag = this.flag;
        long timestamp = this.timestamp;
        DispatchTarget target = this.target;
        // Any nonzero kind takes the wr0 branch. If the target's actual type does not match its
        // kind, the cast throws ClassCastException when run.
        if (k == 0) {
            ((FrameErrorSink) ((TaggedHolder) target).target).callback.dispatch(timestamp, flag);
        } else {
            ((SinkController) ((wr0) target).u).listener.dispatch(timestamp, flag);
        }
    }
}
