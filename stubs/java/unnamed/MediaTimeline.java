// Stand-in for R8-renamed internals of media3 exoplayer (not served under this name): only the shape its callers use.
package unnamed;

/** A timeline of the player. */
public abstract class MediaTimeline extends androidx.media3.common.Timeline {
}
