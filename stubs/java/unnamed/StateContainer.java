// Stand-in for glance's Emittable as the app's copies use it (not served under this name): only the shape its callers use.
package unnamed;

public interface StateContainer {
    StateContainer copy();

    Modifier2 getState();

    void setState(Modifier2 state);
}
