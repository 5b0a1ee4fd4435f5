// Stand-in for R8-renamed internals of media3 exoplayer (the playlist's timeline) (not served under this name): only the shape its callers use.
package unnamed;

/** A timeline made of one child timeline per source. */
public abstract class PlaylistTimeline extends MediaTimeline {
    public MediaTimeline[] timelines;
}
