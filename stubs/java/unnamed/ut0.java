// Stand-in for R8-renamed internals of kotlin-reflect (a classifier found in a scope) that merged program code reads (not served under this name).
package unnamed;

public class ut0 {
}
