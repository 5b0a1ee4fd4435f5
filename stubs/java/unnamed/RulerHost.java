// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** Provides the window rulers of its view. */
public class RulerHost {
    public InsetsRulerView view;
}
