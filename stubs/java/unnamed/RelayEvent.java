// Stand-in for R8-renamed internals of an event relay library (not identified) (not served under this name): only the shape its callers use.
package unnamed;

public class RelayEvent {
}
