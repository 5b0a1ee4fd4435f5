// Stand-in for an internal of kotlin-reflect's descriptor renderer that merged program code reads (not served under this name).
package unnamed;

/** A declaration rendered by name only. */
public interface SimpleDeclaration extends Declaration {
}
