// Stand-in for R8-renamed internals of media3 exoplayer that merged program code reads (not served under this name).
package unnamed;

/** One analytics event to hand to the listeners; kind names the event. */
public class AnalyticsEventInvoker {
    public final byte kind;

    public AnalyticsEventInvoker(byte kind) {
        this.kind = kind;
    }
}
