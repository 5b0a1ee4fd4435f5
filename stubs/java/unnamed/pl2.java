// Stand-in for R8-renamed internals of androidx.datastore (not served under this name): only the shape its callers use.
package unnamed;

/** One kind of data store state. */
public class pl2 extends ti7 {
}
