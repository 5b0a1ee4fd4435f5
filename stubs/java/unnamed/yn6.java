// Stand-in for R8-renamed internals of Retrofit that merged program code reads (not served under this name).
package unnamed;

/** A converted HTTP response. */
public class yn6 {
}
