// Stand-in for an internal of kotlin-reflect's descriptor renderer that merged program code reads (not served under this name).
package unnamed;

/** A variable: a property or a parameter. */
public interface VariableDeclaration extends Declaration {
}
