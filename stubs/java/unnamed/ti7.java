// Stand-in for R8-renamed internals of androidx.datastore (not served under this name): only the shape its callers use.
package unnamed;

/** A data store's state. */
public abstract class ti7 {
}
