// Stand-in for R8-renamed internals of media3 that merged program code reads (not served under this name).
package unnamed;

/** Holds the byte position a caller should seek to. */
public class zm2 {
    public long a;
}
