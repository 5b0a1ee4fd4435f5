// Stand-in for R8-renamed internals of media3 (not served under this name): only the shape its callers use.
package unnamed;

/** A width and height in pixels. */
public class FrameSize {
    public int width;
    public int height;
}
