// Stand-in for R8-renamed internals of coil (the video frame fetcher) (not served under this name): only the shape its callers use.
package unnamed;

/** Fetches a frame of its source's video. */
public class VideoFrameFetcher {
    public Object source;
}
