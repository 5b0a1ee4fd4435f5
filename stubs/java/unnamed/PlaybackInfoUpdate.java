// Stand-in for R8-renamed internals of media3 exoplayer (not served under this name): only the shape its callers use.
package unnamed;

/** One playback-info update: the acknowledged operation count and an optional discontinuity. */
public class PlaybackInfoUpdate {
    public int operationAcks;
    public boolean positionDiscontinuity;
    public int discontinuityReason;
    public Object playbackSnapshot;
}
