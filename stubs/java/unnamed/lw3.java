// Stand-in for R8-renamed internals of kotlin-reflect (a class reference value) (not served under this name): only
// the shape its callers use.
package unnamed;

public class lw3 {
}
