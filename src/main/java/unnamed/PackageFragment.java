// Stand-in for an internal of kotlin-reflect's descriptor renderer that merged program code reads (not served under this name).
package unnamed;

/** A package fragment of a module. */
public abstract class PackageFragment implements Declaration {
    public QualifiedName fqName;
}
