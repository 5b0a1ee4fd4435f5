// Stand-in for R8-renamed internals of a library (the merged code does not show which) (not served under this name): only the shape its callers use.
package unnamed;

/** A source of two item groups that are loaded and indexed by key. */
public class KeyedItemSource {
}
