// Stand-in for library-private internals (kotlin-reflect annotations, not served under this name): only the shape its callers use.
package unnamed;

/** What ItemList.findItem returns; its callers read nothing from it. */
public interface AnnotationItem {
}
