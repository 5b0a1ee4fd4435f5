// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** The value a filter is applied with. */
public class FilterSpec {
    public Object value;
}
