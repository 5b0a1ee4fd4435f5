// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** Gives the current list of items. */
public interface ListProvider {
    java.util.List getItems();
}
