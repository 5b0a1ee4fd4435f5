// Stand-in for R8-renamed internals of compose (a frame clock's nanosecond time mark) (not served under this name): only the shape its callers use.
package unnamed;

public final class NanoTimestamp {
    public final long nanos;

    public NanoTimestamp(long nanos) {
        this.nanos = nanos;
    }
}
