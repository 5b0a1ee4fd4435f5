// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** An element of the modifier chain. */
public class NodeElement {
}
