// Stand-in for R8-renamed internals of media3 exoplayer that merged program code reads (not served under this name).
package unnamed;

/** The player that owns an analytics collector. */
public class PlayerAnalyticsOwner {
    public AnalyticsEventCollector analyticsCollector;
}
