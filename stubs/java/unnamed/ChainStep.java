// Stand-in for R8-renamed internals of a library that merged program code reads (not served under
// this name): one step of a chain, only passed along.
package unnamed;

public class ChainStep {
}
