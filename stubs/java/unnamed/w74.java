// Stand-in for R8-renamed internals of androidx.datastore (not served under this name): only the shape its callers use.
package unnamed;

/** An actor: scope t, consumer u, message channel v, remaining-message count w. */
public class w74 {
    public Object t;
    public Object u;
    public Object v;
    public Object w;
}
