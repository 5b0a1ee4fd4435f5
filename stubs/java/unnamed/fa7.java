// Stand-in for R8-renamed internals of androidx.datastore (not served under this name): only the shape its callers use.
package unnamed;

/** A read message; a is the state it last saw. */
public class fa7 extends ha7 {
    public ti7 a;
}
