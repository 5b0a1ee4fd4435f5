// Stand-in for R8-renamed internals of media3 (a player's session holder) (not served under this name): only the shape its callers use.
package unnamed;

/** The resource released with the sessions and the callback dropped with it. */
public class ReleaseSlots {
    public Object resource;
    public Object callback;
}
