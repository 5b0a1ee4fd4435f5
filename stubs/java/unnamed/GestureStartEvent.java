// Stand-in for R8-renamed internals of compose foundation (not served under this name): only the shape its callers use.
package unnamed;

/** One kind of gesture event. */
public class GestureStartEvent extends GestureEvent {
}
