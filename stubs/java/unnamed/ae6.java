// Stand-in for R8-renamed internals of krdb (the renamed Realm Kotlin) that merged program code reads (not served under this name).
package unnamed;

/** A query for one object. */
public interface ae6 {
}
