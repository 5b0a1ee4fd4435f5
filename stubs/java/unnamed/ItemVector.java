// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** A growable array of items: items holds count of them. */
public class ItemVector {
    public Object[] items = new Object[16];
    public int count;

    public boolean isNotEmpty() {
        return count != 0;
    }
}
