// Stand-in for R8-renamed internals of media3 exoplayer (not served under this name): only the shape its callers use.
package unnamed;

/** A media source holder's copy of its timeline. */
public class SourceHolderSnapshot {
    public MediaTimeline timeline;
}
