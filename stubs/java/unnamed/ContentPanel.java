// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** A panel that redraws its content on refresh. */
public interface ContentPanel {
    void refresh();
}
