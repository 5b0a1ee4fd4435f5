// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

/** Type info of a parameter or return value. */
public class p68 {
}
