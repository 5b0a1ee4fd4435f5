// Stand-in for an internal of kotlin-reflect's descriptor renderer that merged program code reads (not served under this name).
package unnamed;

/** A value parameter of a callable. */
public abstract class ValueParameter implements VariableDeclaration {
    /** The element type of a vararg parameter, null for any other. */
    public TypeReference varargElementType;

    public abstract boolean declaresDefaultValue();
}
