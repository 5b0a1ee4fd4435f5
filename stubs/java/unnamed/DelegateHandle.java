// Stand-in for R8-renamed internals of krdb (renamed Realm Kotlin; not served under this name): only the shape its
// callers use (CommonUtils.parseListQuery, the managed-list query).
package unnamed;

/** A realm reference. */
public class DelegateHandle {
}
