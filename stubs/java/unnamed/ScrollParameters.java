// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** How a bring-into-view scroll runs: the spacing kept from the viewport edges. */
public class ScrollParameters {
    public float leadingSpace;
    public float trailingSpace;
}
