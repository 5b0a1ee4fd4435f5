// Stand-in for R8-renamed internals of Compose that merged program code reads (not served under this name).
package unnamed;

/** The picker in use. */
public class gn5 {
}
