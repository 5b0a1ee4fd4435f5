// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** A node whose requests are launched in its scope. */
public class InvokeNode extends AttachableNode {
}
