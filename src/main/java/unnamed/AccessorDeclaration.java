// Stand-in for an internal of kotlin-reflect's descriptor renderer that merged program code reads (not served under this name).
package unnamed;

/** A property accessor, rendered as a function or after its property. */
public abstract class AccessorDeclaration implements FunctionDeclaration {
    public VariableDeclaration variable;
}
