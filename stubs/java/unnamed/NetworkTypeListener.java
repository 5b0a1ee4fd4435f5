// Stand-in for R8-renamed internals of media3 exoplayer that merged program code reads (not served under this name).
package unnamed;

/** Hears network type changes on behalf of a bandwidth estimator. */
public class NetworkTypeListener {
    public BandwidthEstimator estimator;
}
