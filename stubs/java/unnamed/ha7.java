// Stand-in for R8-renamed internals of androidx.datastore (not served under this name): only the shape its callers use.
package unnamed;

/** A message to a data store: a read (fa7) or an update (ga7). */
public abstract class ha7 {
}
