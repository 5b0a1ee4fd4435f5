// Stand-in for R8-renamed internals of androidx.glance (not served under this name): only the shape its callers use.
package unnamed;

/** The action whose callback a widget click runs: its id. */
public class ActionCallbackState {
    public int id;
}
