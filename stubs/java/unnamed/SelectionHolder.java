// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** The option currently selected. */
public class SelectionHolder {
    public Object selected;
}
