// Stand-in for media3's private frame-stage lambdas (not served under this name): only the shape its callers use.
package unnamed;

public final class StageTask implements Runnable {
    public final Object stage;
    public final byte kind;

    public StageTask(Object stage, byte kind) {
        this.stage = stage;
        this.kind = kind;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("media3 internal");
    }
}
