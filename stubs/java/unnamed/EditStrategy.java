// Stand-in for R8-renamed internals of a UI library (not served under this name): only the shape its callers use.
package unnamed;

/** The value ChangeListener's edit callbacks receive; its callers read nothing from it. */
public interface EditStrategy {
}
