// Stand-in for an internal of kotlin-reflect's descriptor renderer that merged program code reads (not served under this name).
package unnamed;

/** A qualified name, held as its segments. */
public final class QualifiedName {
    public final NameParts parts;

    public QualifiedName(NameParts parts) {
        this.parts = parts;
    }
}
