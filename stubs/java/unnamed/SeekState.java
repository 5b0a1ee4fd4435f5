// Stand-in for library-private internals of androidx.media3.transformer (not served under this name): only the shape its callers use.
package unnamed;

/** The position a session's seek posts to its handler. */
public class SeekState {
    public long positionMs;
}
