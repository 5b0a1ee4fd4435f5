// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** Something a filter value is applied to. */
public interface FilterTarget {
    Object applyFilter(Object value);
}
