// Stand-in for R8-renamed internals of Retrofit that merged program code reads (not served under this name).
package unnamed;

/** An HTTP response as it came off the wire. */
public class zn6 {
    /** True for a 2xx status. */
    public boolean I;
}
