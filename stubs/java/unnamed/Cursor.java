// Stand-in for R8-renamed internals of compose-runtime's persistent hash map (not served under this name): only the shape its callers use.
// One level's position in the trie walk.
package unnamed;

public abstract class Cursor {
}
