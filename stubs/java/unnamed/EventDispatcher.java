// Stand-in for library-private internals of androidx.media3.transformer (not served under this name): only the shape its callers use.
package unnamed;

/** The export's event dispatcher; its callers only create it. */
public class EventDispatcher {
}
