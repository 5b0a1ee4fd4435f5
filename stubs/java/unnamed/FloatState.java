// Stand-in for R8-renamed internals of media3-ui-compose (not served under this name): only the shape its callers use.
package unnamed;

/** A float state a player observer updates. */
public class FloatState {
}
