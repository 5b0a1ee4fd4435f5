// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** A value passed on as it is. */
public class ValueRef {
}
