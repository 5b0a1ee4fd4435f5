// Stand-in for R8-renamed internals of media3 that merged program code reads (not served under this name).
package unnamed;

/** A request for a session: a is what it asks for, d its source. */
public class a12 {
    public Object a;
    public Object d;

    /** Whether a asks for nothing this manager must open (no data given). */
    public static boolean c(final Object data) {
        return data == null;
    }
}
