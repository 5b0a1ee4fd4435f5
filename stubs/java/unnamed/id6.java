// Stand-in for R8-renamed internals of krdb (the renamed Realm Kotlin) that merged program code reads (not served under this name).
package unnamed;

/** The object a query is bound to. */
public interface id6 {
}
