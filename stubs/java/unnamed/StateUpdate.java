// Stand-in for R8-renamed internals of a library (not served under this name): only the shape its callers use.
package unnamed;

/** A state update passed to a notifier or target. */
public class StateUpdate {
}
