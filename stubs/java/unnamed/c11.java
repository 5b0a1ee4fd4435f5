// Stand-in for R8-renamed internals of a target holder that merged program code reads (not served under this name).
package unnamed;

public class c11 {
}
