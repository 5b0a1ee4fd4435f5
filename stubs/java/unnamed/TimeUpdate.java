// Stand-in for R8-renamed internals of compose (a frame clock's time message) (not served under this name): only the shape its callers use.
package unnamed;

public final class TimeUpdate {
    public final int kind;
    public final long time;

    public TimeUpdate(int kind, long time) {
        this.kind = kind;
        this.time = time;
    }
}
