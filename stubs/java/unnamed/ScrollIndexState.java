// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** The index a scroll is at (-1: none). */
public class ScrollIndexState {
    public int index = -1;

    public void setIndex(int index) {
        this.index = index;
    }
}
