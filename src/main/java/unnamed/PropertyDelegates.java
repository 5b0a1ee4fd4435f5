// Stand-in for an internal of kotlin-reflect's descriptor renderer that merged program code reads (not served under this name).
package unnamed;

/** A package directive: its name and the module it is seen from. */
public abstract class PropertyDelegates implements Declaration {
    public QualifiedName fqName;
    public Declaration module;
}
