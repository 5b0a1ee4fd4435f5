// Stand-in for R8-renamed internals of compose foundation that merged program code reads (not served under this name).
package unnamed;

/** Gives its pager state. */
public interface PagerScroller {
    Object getState();
}
