// Stand-in for R8-renamed internals of media3 effect (not served under this name): only the shape its callers use.
package unnamed;

/** The value RowCallbacks.onEvent receives; its callers read nothing from it. */
public class CallbackEvent {
}
