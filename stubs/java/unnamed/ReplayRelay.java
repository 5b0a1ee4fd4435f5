// Stand-in for R8-renamed internals of RxJava (a replay subject over ReplayBuffer) (not served under this name): only the shape its callers use.
package unnamed;

public final class ReplayRelay {
    public final ReplayBuffer buffer;

    public ReplayRelay(ReplayBuffer buffer) {
        this.buffer = buffer;
    }

    public void emit(Object event) {
        throw new UnsupportedOperationException("RxJava internal");
    }
}
