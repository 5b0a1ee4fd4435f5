// Stand-in for R8-renamed internals of media3 (not served under this name): only the shape its callers use.
package unnamed;

/** An event sent to a ListenerHub's listeners. */
public class HubEvent {
}
