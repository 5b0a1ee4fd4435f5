// Stand-in for R8-renamed internals of RxJava (ReplaySubject's package-private buffer node) (not served under this name): only the shape its callers use.
package unnamed;

public final class TimedNode {
    public final long time;
    public final Object value;

    public TimedNode(long time, Object value) {
        this.time = time;
        this.value = value;
    }
}
