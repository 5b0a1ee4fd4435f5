// Stand-in for R8-renamed internals of media3 exoplayer that merged program code reads (not served under this name).
package unnamed;

import android.content.Context;

import androidx.media3.common.util.Clock;

/** The bandwidth meter's state: network type, country and the running sample. */
public class BandwidthEstimator {
    public Context context;
    public int networkType;
    public boolean resetOnNetworkTypeChange;
    public String countryCode;
    public long bitrateEstimate;
    public Clock clock = Clock.DEFAULT;
    public int streamCount;
    public long sampleStartTimeMs;
    public long sampleBytesTransferred;
    public long totalElapsedTimeMs;
    public long totalBytesTransferred;
    public final PercentileWindow percentile = new PercentileWindow();
    public long initialBitrateEstimate = 1000000L;

    public long getInitialBitrateEstimate(int networkType) {
        return initialBitrateEstimate;
    }

    public void maybeNotifyBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
    }
}
