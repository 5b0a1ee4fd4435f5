/*
 * Task that, when run, flushes its sink if mode is 0 and calls finish on it for any other mode
 * value.
 */
package unnamed;

public final class FlushRunnable implements SinkTask {
    public final byte mode;
    public final FlushableSink target;

    public FlushRunnable(FlushableSink bufferedSink, byte mode) {
        this.mode = mode;
        this.target = bufferedSink;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.target.flush();
                return;
            default:
                this.target.finish();
                return;
        }
    }
}
