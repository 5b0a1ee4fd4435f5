// Stand-in for R8-renamed internals of media3 (a player's session holder) (not served under this name): only the shape its callers use.
package unnamed;

/** Track slots with their sessions and the resources released with them. */
public class ShareHandler {
    public TrackSlot[] slots;
    public ReleaseSlots resources;
}
