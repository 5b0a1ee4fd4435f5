// Stand-in for R8-renamed internals of RecyclerView that merged program code reads (not served under this name).
package unnamed;

/** An entry that refers to a position s. */
public class vh7 {
    public int s;
}
