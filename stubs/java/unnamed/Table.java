// Stand-in for R8-renamed internals of compose-runtime's persistent hash map (not served under this name): only the shape its callers use.
// The map's root trie node.
package unnamed;

public final class Table {
}
