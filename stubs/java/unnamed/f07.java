// Stand-in for R8-renamed internals of media3 that merged program code reads (not served under this name).
package unnamed;

/** Settings shared by the sessions d07 hands out. */
public class f07 {
}
